// Part of the backend stand-in (see Backend.java): personal information, feedback, the location pickers and the usage-statistics collector,
// each computed from the state.
package backend;

final class ProfileEndpoints {
    private ProfileEndpoints() {
    }

    static void register(Backend b) {
    }
}
