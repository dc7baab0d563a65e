// Stand-in for the short-video content SDK's settings; only the init listener is kept.
package com.bytedance.sdk.dp;

public class DPSdkConfig {

    final InitListener initListener;

    private DPSdkConfig(Builder builder) {
        initListener = builder.initListener;
    }

    public interface InitListener {
        void onInitComplete(boolean isSuccess);
    }

    public static class Builder {

        private InitListener initListener;

        /**
         * Ignored here, as is needInitAppLog below, though the SDK acts on both.
         */
        public Builder debug(boolean debug) {
            return this;
        }

        public Builder needInitAppLog(boolean needInitAppLog) {
            return this;
        }

        public Builder initListener(InitListener listener) {
            initListener = listener;
            return this;
        }

        public DPSdkConfig build() {
            return new DPSdkConfig(this);
        }
    }
}
