// Stand-in for China Mobile's MM purchase SDK (mm.purchasesdk), the billing service, which is not
// rebuilt: it charges nothing and answers every order unpaid, unless a test's own call to
// setOrderCode has it answer with another code.
package mm.purchasesdk;

import android.content.Context;

import java.util.HashMap;

public class Purchase {
	public static final int INIT_OK = 100;
	public static final int INIT_NO_APP_INFO = 101;
	public static final int ORDER_OK = 102;
	public static final int AUTH_OK = 104;
	public static final int NOT_PAID = 401;

	private static Purchase Instance;
	private String mAppId;
	private int mOrderCode = NOT_PAID;

	public static Purchase getInstance() {
		if (Instance == null) {
			Instance = new Purchase();
		}
		return Instance;
	}

	public static String getReason(int code) {
		switch (code) {
		case INIT_OK:
			return "init ok";
		case INIT_NO_APP_INFO:
			return "init failed: no app info";
		case ORDER_OK:
			return "order paid";
		case AUTH_OK:
			return "already paid";
		case NOT_PAID:
			return "order not paid";
		default:
			return "unknown code " + code;
		}
	}

	public void setAppInfo(String appId, String appKey) {
		mAppId = appId;
	}

	public void init(Context context, OnPurchaseListener listener) {
		listener.onInitFinish(mAppId == null ? INIT_NO_APP_INFO : INIT_OK);
	}

	public void order(Context context, String payCode, OnPurchaseListener listener) {
		HashMap<String, String> info = new HashMap<String, String>();
		info.put("Paycode", payCode);
		listener.onBillingFinish(mOrderCode, info);
	}

	/** For tests only: the code that the following orders are answered with. */
	public void setOrderCode(int code) {
		mOrderCode = code;
	}
}
