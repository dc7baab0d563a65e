package com.selderen.bestinterestvideo.event;

import android.os.Bundle;

/**
 * EventBus events.
 */
public class EventTags {

    /** An exchange spent fragments: the debris tab reloads its counts. */
    public static class DebrisConvertEvent {
    }

    /** Asks the debris tab to earn a draw (directly or through a reward video). */
    public static class DebrisVideoEvent {
    }

    /** A draw round ended. */
    public static class DebrisVideoFinishEvent {
    }

    /** From the reward screen: true draws again, false closes the round. */
    public static class GetRewardEvent {
        private final boolean isContinue;

        public GetRewardEvent(boolean isContinue) {
            this.isContinue = isContinue;
        }

        public boolean getIsContinue() {
            return isContinue;
        }
    }

    public static class GuideActivityFinishEvent {
    }

    /** The prize screen asks the branch screen to open the blind box again. */
    public static class OpenBlindBoxEvent {
    }

    /** An H5 task was completed. */
    public static class TaskCompleteEvent {
    }

    /** Tab switch: tab index, sub-page (0 = keep) and fragment arguments. */
    public abstract static class TabEvent {
        private final int index;
        private final int childPosition;
        private final Bundle args;

        TabEvent(int index, int childPosition, Bundle args) {
            this.index = index;
            this.childPosition = childPosition;
            this.args = args;
        }

        public int getIndex() {
            return index;
        }

        public int getChildPosition() {
            return childPosition;
        }

        public Bundle getArgs() {
            return args;
        }
    }

    /** For MainBranchActivity. */
    public static class ToMainActivityEvent extends TabEvent {
        public ToMainActivityEvent(int index) {
            this(index, 0, null);
        }

        public ToMainActivityEvent(int index, int childPosition, Bundle args) {
            super(index, childPosition, args);
        }
    }

    /** For MainActivity. */
    public static class ToNewMainActivityEvent extends TabEvent {
        public ToNewMainActivityEvent(int index) {
            this(index, 0, null);
        }

        public ToNewMainActivityEvent(int index, int childPosition, Bundle args) {
            super(index, childPosition, args);
        }
    }
}
