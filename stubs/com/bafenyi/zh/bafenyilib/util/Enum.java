// Stand-in for the maker's SDK: its enum holder.
package com.bafenyi.zh.bafenyilib.util;

/**
 * The SDK's enums.
 */
public class Enum {

    /** The pages BFYMethod.openUrl opens. */
    public enum UrlType {
        UrlTypeFeedBack, UrlTypeMoreApp
    }
}
