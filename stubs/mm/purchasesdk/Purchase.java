// Stand-in for the mm billing SDK, which is not rebuilt: every order answers unpaid, unless a test's own call
// to setPaidForTest makes it answer paid. Answers come on the main thread, as the SDK's do.
package mm.purchasesdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class Purchase {
	private static final int INIT_OK = 100;
	private static final int ORDER_OK = 102;
	private static final int NOT_PAID = 401;
	private static final Purchase INSTANCE = new Purchase();
	private boolean mPaidForTest;

	public static Purchase getInstance() {
		return INSTANCE;
	}

	public static String getReason(int code) {
		return code == NOT_PAID ? "not paid" : "ok";
	}

	/** For tests only: whether orders answer paid. */
	public void setPaidForTest(boolean pPaid) {
		mPaidForTest = pPaid;
	}

	public void setAppInfo(String appId, String appKey) {
	}

	public void setTimeout(int connectTimeout, int readTimeout) {
	}

	public void init(Context context, OnPurchaseListener listener) {
		new Handler(Looper.getMainLooper()).post(() -> listener.onInitFinish(INIT_OK));
	}

	public void order(Context context, String payCode, OnPurchaseListener listener) {
		int code = mPaidForTest ? ORDER_OK : NOT_PAID;
		new Handler(Looper.getMainLooper()).post(() -> listener.onBillingFinish(code, null));
	}
}
