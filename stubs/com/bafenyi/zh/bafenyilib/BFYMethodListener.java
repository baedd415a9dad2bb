// Stand-in for the maker's SDK: its callback interfaces.
package com.bafenyi.zh.bafenyilib;

/**
 * Callbacks of BFYMethod.
 */
public class BFYMethodListener {

    public interface ITenseCityCallback {
        void onShowResult(boolean tenseCity, boolean b1, String s, String s1);
    }
}
