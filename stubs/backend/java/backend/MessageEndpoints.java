// Part of the backend stand-in (see Backend.java): the message tab, notices and the IM endpoints,
// each computed from the state.
package backend;

final class MessageEndpoints {
    private MessageEndpoints() {
    }

    static void register(Backend b) {
    }
}
