/*
 * Each phone-state broadcast first records the new state and number in PhoneStateProvider's shared
 * CallData, then acts on the one static controller. On ringing it shows the window with the
 * incoming status and number, and fills in the caller when the number is in the contacts. On
 * off-hook it schedules a hide only if the state before was ringing. On idle it destroys the
 * window.
 */
package wic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.calldorado.android.contact.Contact;
import com.calldorado.android.contact.ContactApi;
import com.calldorado.data.Item;
import com.calldorado.data.Phone;
import com.calldorado.data.Search;
import com.jalvarex.worldclocks.R;

import java.util.Collections;

/**
 * Shows the caller window while the phone rings, hides it once the call is answered and takes it
 * away when the call ends.
 */
public class PhoneStateReceiver extends BroadcastReceiver {

    /**
     * Static, so every receiver instance acts on the same controller and the window it holds.
     */
    static IncomingWicController controller = new IncomingWicController();

    @Override
    public void onReceive(Context context, Intent intent) {
        Context app = context.getApplicationContext();
        String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
        String number = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
        PhoneStateProvider.CallData callData = PhoneStateProvider.getInstance(app).getCallData();

        if (TelephonyManager.EXTRA_STATE_RINGING.equals(state)) {
            callData.setCallState(TelephonyManager.CALL_STATE_RINGING, number);
            controller.showWic(app);
            // A missing number shows as an empty string.
            controller.setStatusWithPhone(app.getString(R.string.wic_status_incoming), number == null ? "" : number);
            Contact contact = ContactApi.getApi().getContactByPhone(app, number);
            if (contact != null) {
                // The lookup gives no number type, hence "unknown"; the source "contacts" marks
                // the address book as the source of this one-item reply.
                Item item = new Item(contact.getName(), Collections.singletonList(new Phone(number, "unknown")),
                        Collections.emptyList(), "contacts", null);
                controller.setWicReply(new Search(Collections.singletonList(item)));
            }
        } else if (TelephonyManager.EXTRA_STATE_OFFHOOK.equals(state)) {
            // Only an answered incoming call has a window to hide; an outgoing call has none.
            boolean answered = callData.getCallState() == TelephonyManager.CALL_STATE_RINGING;
            // answered must be read before this line, which overwrites the ringing state.
            callData.setCallState(TelephonyManager.CALL_STATE_OFFHOOK, number);
            if (answered) {
                controller.scheduleHide();
            }
        } else if (TelephonyManager.EXTRA_STATE_IDLE.equals(state)) {
            callData.setCallState(TelephonyManager.CALL_STATE_IDLE, number);
            // Any call ending, answered or not, takes the window away.
            controller.destroy();
        }
    }
}
