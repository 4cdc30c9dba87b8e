// Part of the backend stand-in (see Backend.java): the web pages the app opens and the endpoints the pages' bridge actions call (pay charges, change service, wallet, downloads),
// each computed from the state.
package backend;

final class WebEndpoints {
    private WebEndpoints() {
    }

    static void register(Backend b) {
    }
}
