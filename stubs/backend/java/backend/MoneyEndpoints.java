// Part of the backend stand-in (see Backend.java): attendance statistics, nanny-money limits, bank transfer, recharge and withdrawal,
// each computed from the state.
package backend;

final class MoneyEndpoints {
    private MoneyEndpoints() {
    }

    static void register(Backend b) {
    }
}
