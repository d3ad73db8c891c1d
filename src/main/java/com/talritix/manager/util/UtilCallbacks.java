/*
 * Gathers small helper contracts: Action offers run, error and cancel hooks, Pair holds two ints,
 * Mode reports an int value tagged with a mode code, and Model starts plain, with-id and update
 * requests through a ValueCallback2.
 */
package com.talritix.manager.util;

import com.talritix.manager.model.callback.ValueCallback2;

public interface UtilCallbacks {

    interface Action {
        void run();
        void onError(String message);
        void onCancel(String message);
    }

    /**
     * The fields are package-private and the class has no setters, so code outside this package
     * can only read the two values through the getters.
     */
    class Pair {
        int first;
        int second;

        public Pair(int first, int second) {
            this.first = first;
            this.second = second;
        }

        public int getFirst() {
            return first;
        }

        public int getSecond() {
            return second;
        }
    }

    interface Mode {
        /**
         * The three mode codes run from 1 to 3 and line up by name with Model's onAction,
         * onActionWithId and onUpdate.
         */
        int MODE_ACTION = 1;
        int MODE_ACTION_WITH_ID = 2;
        int MODE_UPDATE = 3;

        void onMode(int mode, int value);
        void onError(String message);
    }

    interface Model {
        void onAction(ValueCallback2 callback);
        void onActionWithId(String value, ValueCallback2 callback);
        void onUpdate(String value, ValueCallback2 callback);
    }
}
