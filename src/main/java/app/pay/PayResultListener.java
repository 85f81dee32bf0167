package app.pay;

/**
 * Receives the result of a purchase: code 1 paid, 2 failed, 3 clear the paying state; msg is
 * "code_productId".
 */
public interface PayResultListener {
    /**
     * For example, code 1 for product 5 gives msg "1_5".
     */
    void onPayResult(int code, String msg);
}
