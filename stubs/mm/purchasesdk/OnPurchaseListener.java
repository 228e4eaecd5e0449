// Stand-in for the mm billing SDK's listener: the answers of Purchase.
package mm.purchasesdk;

import java.util.HashMap;

public interface OnPurchaseListener {
	void onInitFinish(int code);

	void onBillingFinish(int code, HashMap arg1);

	void onQueryFinish(int code, HashMap arg1);

	void onUnsubscribeFinish(int code);

	void onBeforeApply();

	void onAfterApply();

	void onBeforeDownload();

	void onAfterDownload();
}
