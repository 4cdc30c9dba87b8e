// Part of the backend stand-in (see Backend.java): the year-card, stored-value and brand homes, order lists, photos, remarks, to-dos and the order actions,
// each computed from the state.
package backend;

final class OrderEndpoints {
    private OrderEndpoints() {
    }

    static void register(Backend b) {
    }
}
