package com.selderen.bestinterestvideo;

import android.os.Looper;

import com.google.gson.Gson;
import com.selderen.bestinterestvideo.application.MyApplication;
import com.selderen.bestinterestvideo.bean.BaseBean;
import com.selderen.bestinterestvideo.bean.DebrisInfoBean;
import com.selderen.bestinterestvideo.http.ApiInstanceList;
import com.selderen.bestinterestvideo.http.ApiManager;
import com.selderen.bestinterestvideo.http.BaseObserver;
import com.selderen.bestinterestvideo.util.SharedPreferencedUtils;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import appserver.AppServer;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import static org.junit.Assert.*;

/** The rules the server jobs rest on: BaseObserver's split, the query and headers, pages, state across calls. */
public class ApiTest extends AppTest {

    /** What one call reached: the bean of onCustomNext or the failure of onCustomError, and on which thread. */
    private Object call(Observable<BaseBean> request) {
        // got[0] holds the outcome and got[1] the thread of a success; errors leave got[1] null,
        // which skips the thread check.
        Object[] got = {null, null};
        request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BaseBean>() {
            protected void onCustomNext(BaseBean bean) {
                got[1] = Thread.currentThread();
                got[0] = bean;
            }

            protected void onCustomError(Throwable e) {
                got[0] = e;
            }

            public void onComplete() {
            }
        });
        // A request that ends in neither callback makes await fail after its ten-second deadline.
        await("the answer", () -> got[0] != null);
        if (got[1] != null) assertSame(Looper.getMainLooper().getThread(), got[1]);
        return got[0];
    }

    private static <T> T data(Object bean, Class<T> type) {
        assertTrue("expected onCustomNext, got " + bean, bean instanceof BaseBean);
        Gson gson = new Gson();
        // Writing data back to JSON and parsing it as type works whatever form data was first
        // parsed into, such as a map.
        return gson.fromJson(gson.toJson(((BaseBean) bean).data), type);
    }

    @Test
    public void observerSplitsByStatusAndRequestsCarryQueryAndHeaders() {
        SharedPreferencedUtils.setString(MyApplication.getInstance(), SharedPreferencedUtils.SYS_TOKEN, "token-7");
        Map<String, Object> query = new HashMap<>();
        query.put("page", 1);
        query.put("size", 2);
        // A null value is left out of the request: the server sees only page and size, as strings.
        query.put("category_id", null);
        Map<?, ?> page = data(call(ApiManager.instance.debrisActivityHaveadlist(query)), Map.class);
        assertEquals(2, ((java.util.List<?>) page.get("list")).size());
        Map<String, String> sent = new HashMap<>();
        sent.put("page", "1");
        sent.put("size", "2");
        assertEquals(sent, AppServer.state.lastQuery);
        // deviceId comes from MyApplication's andoridId, and token from the stored preference set
        // above.
        assertEquals(MyApplication.getInstance().andoridId, AppServer.state.lastHeaders.get("deviceId"));
        assertEquals("token-7", AppServer.state.lastHeaders.get("token"));

        Map<String, String> unknown = new HashMap<>();
        unknown.put("fragment_id", "999");
        // An unknown fragment id makes the server report a failure, which reaches onCustomError as
        // an Exception carrying the server's message.
        Object failed = call(ApiManager.instance.exchange(unknown));
        assertTrue(failed instanceof Exception);
        assertEquals("没有这件奖品", ((Exception) failed).getMessage());

        AppServer.stop();
        // With the server down, the failure is the network's IOException.
        assertTrue(call(ApiManager.instance.myDebrisInfo()) instanceof java.io.IOException);
    }

    @Test
    public void pagesComeAsHashMapAndOneCallsChangeShowsInTheNext() {
        Object[] pages = {null, null};
        // pages delivers a HashMap on the main thread.
        ApiInstanceList.pages(MyApplication.getInstance(), o -> {
            pages[1] = Thread.currentThread();
            pages[0] = o;
        }, null);
        await("the pages", () -> pages[0] != null);
        assertSame(Looper.getMainLooper().getThread(), pages[1]);
        assertEquals(HashMap.class, pages[0].getClass());
        assertEquals("pages/desire.html", ((HashMap<?, ?>) pages[0]).get("desire"));

        // upEvent takes no callback, so the test waits on the server's event list instead.
        ApiInstanceList.upEvent("FragmentGoodClick", "103");
        await("the event", () -> AppServer.state.events.size() == 1);
        assertEquals("103", AppServer.state.events.get(0).get("value"));

        // Worked numbers: bronze starts at 5, exchanging fragment 103 leaves 3, and a second
        // exchange of it is refused with the server's message.
        assertEquals(5, data(call(ApiManager.instance.myDebrisInfo()), DebrisInfoBean.class).bronze);
        Map<String, String> item = new HashMap<>();
        item.put("fragment_id", "103");
        assertTrue(call(ApiManager.instance.exchange(item)) instanceof BaseBean);
        assertEquals(3, data(call(ApiManager.instance.myDebrisInfo()), DebrisInfoBean.class).bronze);
        assertEquals("已经兑换过了", ((Exception) call(ApiManager.instance.exchange(item))).getMessage());
    }
}
