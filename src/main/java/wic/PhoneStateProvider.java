package wic;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * The app's one record of the phone's call state, kept up to date by {@link PhoneStateReceiver}.
 */
public class PhoneStateProvider {

    private static PhoneStateProvider instance;

    private final CallData callData = new CallData();

    /**
     * The context is not used. Repeated calls keep the first instance.
     */
    public static synchronized void initialize(Context context) {
        if (instance == null) {
            instance = new PhoneStateProvider();
        }
    }

    public static synchronized PhoneStateProvider getInstance(Context context) {
        // Re-entering initialize() is allowed: both methods lock on the class, and Java locks are
        // re-entrant.
        initialize(context);
        return instance;
    }

    public CallData getCallData() {
        return callData;
    }

    /**
     * The current call: one of TelephonyManager's CALL_STATE_ values, and the incoming number.
     */
    public static class CallData {

        /**
         * Starts idle, so an OFFHOOK with no RINGING before it counts as an outgoing call.
         */
        private int callState = TelephonyManager.CALL_STATE_IDLE;
        private String phoneNumber;

        public int getCallState() {
            return callState;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public void setCallState(int callState, String phoneNumber) {
            this.callState = callState;
            this.phoneNumber = phoneNumber;
        }
    }
}
