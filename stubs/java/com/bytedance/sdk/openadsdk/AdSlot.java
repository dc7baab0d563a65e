// Stand-in for the Pangle ad SDK's ad request: keeps only the accepted view size (dp) that the plain ads use.
package com.bytedance.sdk.openadsdk;

public class AdSlot {

    final int width, height;

    private AdSlot(Builder builder) {
        width = builder.width;
        height = builder.height;
    }

    public static class Builder {

        private int width, height;

        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder setSupportDeepLink(boolean supportDeepLink) {
            return this;
        }

        public Builder setAdCount(int count) {
            return this;
        }

        /**
         * Only this size is kept, cut to whole dp (300.9 gives 300); code id, count and reward
         * settings are dropped, unlike in the SDK's request.
         */
        public Builder setExpressViewAcceptedSize(float width, float height) {
            this.width = (int) width;
            this.height = (int) height;
            return this;
        }

        public Builder setAdLoadType(TTAdLoadType type) {
            return this;
        }

        public Builder setRewardName(String name) {
            return this;
        }

        public Builder setRewardAmount(int amount) {
            return this;
        }

        public Builder setUserID(String userId) {
            return this;
        }

        public Builder setMediaExtra(String extra) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
