/*
 * STAND-IN for the app store's billing service, which can't be had here. It is not the store: it
 * answers every purchase unpaid. Only a test's own call to answerPaid(true) makes it answer paid;
 * no setting, start or file does.
 */
package stubs.store;

public final class AppStore {

    private static boolean answersPaid = false;

    private AppStore() {
    }

    /**
     * Asks to buy the product; true when the store answers paid.
     */
    public static synchronized boolean buy(String productId) {
        return answersPaid;
    }

    /**
     * For tests only: makes the stand-in answer paid (true) or unpaid (false) from now on.
     */
    public static synchronized void answerPaid(boolean paid) {
        answersPaid = paid;
    }
}
