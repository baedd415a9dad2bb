// Stand-in for AgentWeb (com.just.agentweb, not served): holder of the OpenOtherPageWays option.
package com.just.agentweb;

public class DefaultWebClient {

    /** How links to other apps open; accepted and not acted on here. */
    public enum OpenOtherPageWays {
        ASK
    }
}
