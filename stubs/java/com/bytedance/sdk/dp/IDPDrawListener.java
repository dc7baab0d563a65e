// Stand-in for the short-video content SDK's draw listener; the plain feed reports nothing.
package com.bytedance.sdk.dp;

import java.util.List;
import java.util.Map;

public interface IDPDrawListener {
    void onDPRefreshFinish();

    void onDPPageChange(int position);

    void onDPPageChange(int position, Map<String, Object> map);

    void onDPVideoPlay(Map<String, Object> map);

    void onDPVideoOver(Map<String, Object> map);

    void onDPVideoCompletion(Map<String, Object> map);

    void onDPClose();

    void onDPReportResult(boolean success);

    void onDPReportResult(boolean success, Map<String, Object> map);

    void onDPRequestStart(Map<String, Object> map);

    void onDPRequestSuccess(List<Map<String, Object>> list);

    void onDPRequestFail(int code, String msg, Map<String, Object> map);

    void onDPClickAuthorName(Map<String, Object> map);

    void onDPClickAvatar(Map<String, Object> map);

    void onDPClickComment(Map<String, Object> map);

    void onDPClickLike(boolean like, Map<String, Object> map);

    void onDPVideoPause(Map<String, Object> map);

    void onDPVideoContinue(Map<String, Object> map);
}
