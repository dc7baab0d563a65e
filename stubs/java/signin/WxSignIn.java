// Stand-in for the WeChat sign-in service: every authorization succeeds with one fixed local user.
package signin;

import android.os.Handler;

public final class WxSignIn {

    /** Answers later on the handler's thread: what 0, obj the user as a JSON string. */
    public static void authorize(Handler handler) {
        handler.obtainMessage(0, "{\"openid\":\"local-openid\",\"nickname\":\"WeChat user\",\"headimgurl\":\"\",\"unionid\":\"local-unionid\"}").sendToTarget();
    }
}
