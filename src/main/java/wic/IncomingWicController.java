/*
 * Shows an incoming-call overlay through WindowManager and fills it with caller details. showWic
 * builds or reuses a WICLayout inside a transparent RelativeLayout container and adds that
 * container to the window. setStatus, setStatusWithPhone and setWicReply then fill the view;
 * setWicReply first looks up a matching contact photo and then calls displayReply to render the
 * first search item. Each of these methods returns early when PhoneStateProvider reports an idle
 * call. The overlay leaves either through destroy, which animates out and hands off to
 * DestroyListener, or through scheduleHide, whose delayed message 1 lets HideCallback remove it;
 * because context is assigned only in showWic, showWic must run before the other methods.
 */
package wic;

import android.content.ContentUris;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.calldorado.android.XMLAttributes;
import com.calldorado.android.contact.Contact;
import com.calldorado.android.contact.ContactApi;
import com.calldorado.android.ui.wic.AbstractWIC;
import com.calldorado.android.ui.wic.WICLayout;
import com.calldorado.data.Item;
import com.calldorado.data.Phone;
import com.calldorado.data.Search;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class IncomingWicController {

    final static String TAG = IncomingWicController.class.getSimpleName();

    /**
     * Assigned only by showWic and read by every other method for the idle check, resource loading
     * and XML attributes.
     */
    private Context context;
    /**
     * Null until showWic inflates it; HideCallback sets it back to null so the next showWic
     * inflates a fresh one.
     */
    AbstractWIC wic;

    /**
     * Only ever set to true here, in showWic, and passed by value to WicLayoutListener, so later
     * changes would not reach that listener.
     */
    private boolean incomingActive;

    RelativeLayout container;

    /**
     * Fetched in showWic and reused by HideCallback to take the container off the window.
     */
    WindowManager windowManager;

    private LayoutParams layoutParams;

    // Remove the view after a while
    final Handler handler = new Handler(new HideCallback());


    /**
     * Renders item 0 of obj_search.ˎ() into wic: the name, then a description of up to two lines,
     * then the datasource label and the image. A non-null contactImage is decoded and shown;
     * otherwise the "empty_photo" drawable is used, with the platform default icon as a last
     * resort.
     */
    private  void displayReply(Search obj_search, byte[] contactImage) {
        AppLog.i(TAG, "displayReply");
        // A reply that arrives after the call has gone idle draws nothing, leaving the view as it
        // was.
        if (PhoneStateProvider.getInstance(context.getApplicationContext()).getCallData().getCallState() == TelephonyManager.CALL_STATE_IDLE) {
            AppLog.w(TAG, "Phone State is IDLE! Not displaying the WIC!");
            return;
        }

        if(obj_search != null && obj_search.toString() != null)
            AppLog.i(TAG, "display WIC search = " + obj_search.toString());

        // With no items the view keeps whatever setStatus or showWic put there.
        if (obj_search.ˎ().isEmpty()) {
            AppLog.w(TAG, "No item in the search reply! Not displaying it!");
            return;
        }
        Item item = obj_search.ˎ().get(0);

        // Concatenating with "" turns whatever ˎ() returns into a String for setCallerName.
        wic.setCallerName(item.ˎ() + "");

        String description = "";
        // The description stays "" unless ι() has at least one entry; the ͺ() part is added only
        // when ˑ() is also true.
        if (item.ι().size() > 0)
        {
            if (item.ˑ())
            {
                // Both null and "" count as absent, so neither adds text or a separator.
                if (item.ͺ().get(0).ˎ() != null
                        && !item.ͺ().get(0).ˎ().equals("")) {
                    AppLog.v(TAG, "Retrieving city from Item: " + item.ͺ().get(0).ˎ());
                    description += item.ͺ().get(0).ˎ();
                }

                //Condition: Only display Country if available
                if (item.ͺ().get(0).ʻ() != null
                        && !item.ͺ().get(0).ʻ().equals(""))
                {
                    AppLog.v(TAG, "Retrieving country from Item: " + item.ͺ().get(0).ʻ());
                    // The ", " separator is added only when the first part was added, e.g. "A" and
                    // "B" give "A, B", while "" and "B" give just "B".
                    if ( !description.isEmpty() )
                        description += ", ";

                    description += item.ͺ().get(0).ʻ();
                }
            }

            if (item.ι().size() > 0)
            {
                // The number comes from the first entry of ι(); the loop below runs only when that
                // value is null, empty or the literal text "null" in any case.
                String phoneNumber = item.ι().get(0).ˋ();

                // Fall back to the first phone whose type is known
                if (phoneNumber == null
                        || phoneNumber.equalsIgnoreCase("null")
                        || phoneNumber.isEmpty())
                {
                    // Takes ˋ() from the first phone whose ˊ() is not "unknown"; if there is none,
                    // phoneNumber keeps its earlier value.
                    for (Phone ph : item.ι())
                    {
                        if (!ph.ˊ().equals("unknown"))
                        {

                            phoneNumber = ph.ˋ();

                            break;
                        }
                    }
                }
                // The number goes on its own line after any location text, e.g. "A, B" becomes "A,
                // B\n" followed by the number; with no location text it is just the number.
                if ( description.equals("") )
                    description += phoneNumber;
                else
                    description += "\n" + phoneNumber;
            }
        }

        wic.setCallerDescription(description);

        wic.setFadeAnimationOnCallerName(false);

        // Three cases: a "contact" or "contacts" source shows the configured contacts source name
        // with the found-in label hidden, any other non-empty source is shown with ʼ(), and an
        // empty source hides the label.
        if ("contact".equals(item.ᐝ()) || "contacts".equals(item
                .ᐝ()))
        {
            wic.showFoundInDatasource(false);
            wic.showDatasourceHideFoundIn(true);
            wic.setDataSource(AppConfig.getInstance().contactsSourceName, null);
        }
        else if ( !item.ᐝ().equals("") )
        {
            wic.showFoundInDatasource(true);
            wic.setDataSource(item.ᐝ(), item.ʼ());
        }
        else
        {
            wic.showFoundInDatasource(false);
        }

        wic.setFadeAnimationOnCallerName(false);

        AppLog.i(TAG, contactImage == null ? "No image received" : "Image length: " + contactImage.length);
        if (contactImage != null)
            wic.setContactImage(BitmapFactory.decodeByteArray(contactImage, 0, contactImage.length));
        else
        {
            try
            {
                // A null byte array makes imageBytes.length throw NullPointerException, which the
                // catch turns into the platform default icon.
                byte[] imageBytes = ResourceLoader.loadDrawableBytes(context.getApplicationContext(), "empty_photo");
                wic.setContactImage(BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length));
            }
            catch (NullPointerException e)
            {
                AppLog.e(TAG, "empty_photo bitmap is missing! Replaced with a generic one");
                wic.setContactImage(BitmapFactory.decodeResource(context.getApplicationContext().getResources(), android.R.drawable.sym_def_app_icon));
            }
        }
    }

    /////////////////////////////////

    /**
     * Create/display the wic view
     */
    @SuppressWarnings("deprecation")
    public void showWic(Context context)
    {
        // Later calls such as setStatus and scheduleHide depend on this field, so showWic has to
        // come first.
        this.context = context;

        /*
		 * Reset the handler in order to reset the show/hide timer
		 */
        handler.removeMessages(1);
        // Removing pending message 1 cancels any hide that scheduleHide has queued, so showing
        // again restarts the timer.
        incomingActive = true;

        AppLog.i("INCOMING: " + TAG, context.getPackageName());
        // When the call is already idle nothing is created or added to the window.
        if (PhoneStateProvider.getInstance(context.getApplicationContext()).getCallData().getCallState() == TelephonyManager.CALL_STATE_IDLE) {
            AppLog.w(TAG, "Phone State is IDLE! Not creating the WIC!");
            return;
        }

        // The WIC view and its container are reused across calls. They are created again only
        // after HideCallback or DestroyListener has cleared them.
        if (wic == null)
        {
            // Inflate a new view
            wic = new WICLayout(context);

            // Start hidden unless the XML attributes enable it
            if ( !XMLAttributes.ˊ(context.getApplicationContext()).ᒻ() )
                wic.setVisibility(View.GONE);
        }
        // The container is created only when HideCallback has cleared it or on the first call;
        // otherwise the existing one is reused.
        if (container == null)
        {
            container = new RelativeLayout(context);
            // Colour 0x00000000 and alpha 0 keep the full-width container invisible, so only wic
            // itself is drawn.
            container.setBackgroundColor(0x00000000);
            container.getBackground().setAlpha(0);

            try
            {
                // A View can have only one parent, so wic is detached from any earlier parent
                // before container.addView, which would otherwise throw IllegalStateException.
                if (null != wic && null != wic.getParent())
                    ((LinearLayout) wic.getParent()).removeView(wic);
            }
            catch (IllegalStateException e)
            {
                e.printStackTrace();
            }
            container.addView(wic);
        }

        // Set default icon
        try
        {
            // Shows the placeholder until a reply supplies a real image; a missing drawable again
            // falls back to the platform default icon.
            byte[] placeHolderImage = ResourceLoader.loadDrawableBytes(context, "empty_photo");
            wic.setContactImage(BitmapFactory.decodeByteArray(placeHolderImage, 0, placeHolderImage.length));
        }
        catch (NullPointerException e)
        {
            AppLog.e(TAG, "empty_photo bitmap is missing!");
            wic.setContactImage(BitmapFactory.decodeResource(context.getResources(), android.R.drawable.sym_def_app_icon));
        }

        wic.showFoundInDatasource(true);

        /*
		 * Add new view to the Window manager
		 */
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        /*
		 * Add touch listener to view, to control the swipe actions
		 */
        GestureDetector gestureDetector = new GestureDetector(
                context,
                new WicGestureListener(context, wic, new WicGestureListener.GestureCallback()
                {
                    @Override
                    public void onGestureDetected()
                    {
                        // Any gesture reported by WicGestureListener dismisses the overlay through
                        // destroy.
                        IncomingWicController.this.destroy();
                    }
                })
        );

        // Full width and content height. Not focusable, so key input stays with the phone app; not
        // touch-modal, so touches outside the overlay reach the windows below it. It is also shown
        // over the lock screen.
        layoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT,
                LayoutParams.TYPE_SYSTEM_ERROR,
                LayoutParams.FLAG_NOT_FOCUSABLE
                        | LayoutParams.FLAG_NOT_TOUCH_MODAL
                        | LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                        | LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        | LayoutParams.FLAG_DISMISS_KEYGUARD,
                PixelFormat.TRANSPARENT
        );

        try
        {
            // If the container is still attached from an earlier showWic, it is removed first;
            // adding a view that is already attached makes WindowManager throw, so the re-add uses
            // the new params instead.
            if (null != container.getParent())
                windowManager.removeView(container);
        }
        catch (IllegalStateException e)
        {
            e.printStackTrace();
            AppLog.d(TAG, "Adding wic to wm", e);
        }

        windowManager.addView(container, layoutParams);

        // Gesture handling, window params and the container are handed to WicLayoutListener, which
        // is triggered on wic's layout passes.
        ViewTreeObserver viewTreeObserver = wic.getViewTreeObserver();
        viewTreeObserver.
                addOnGlobalLayoutListener(
                        new WicLayoutListener(
                                context,
                                gestureDetector,
                                windowManager,
                                layoutParams,
                                container,
                                wic,
                                this,
                                incomingActive, viewTreeObserver
                        )
                );
    }

    /*
	 * Destroy removes the view from the screen
	 */
    public void destroy()
    {
        // Nothing happens when container is null, or when container exists but wic is null;
        // otherwise the view is removed only after the out-animation, by DestroyListener.
        AppLog.i(TAG, " destroy");

        if (container != null)
        {
            if ( wic != null )
                AnimationHelper.animateOut(wic, new DestroyListener(this));
        }
        else
            AppLog.i(TAG, " view was already null");
    }

    /*
	 * Set status (string)
	 *
	 * display status (string)
	 */
    public void setStatus(String status)
    {
        AppLog.d(TAG, "setStatus(string): STRING=" + status);
        // Uses context from showWic, so showWic must have run first.
        if (PhoneStateProvider.getInstance(context.getApplicationContext()).getCallData().getCallState() == TelephonyManager.CALL_STATE_IDLE) {
            AppLog.w(TAG, "Phone State is IDLE! Not displaying the WIC!");
            return;
        }

        if (wic != null)
        {
            ensureVisible();

            // The caller name is cleared and the status becomes the description line, with the
            // fade animation on and no datasource label.
            wic.setCallerName("");
            wic.setCallerDescription(status);

            wic.setFadeAnimationOnCallerName(true);
            wic.showFoundInDatasource(false);
            // Set default icon
            try{
                byte[] placeHolderImage = ResourceLoader.loadDrawableBytes(context.getApplicationContext(), "empty_photo");
                wic.setContactImage(BitmapFactory.decodeByteArray(placeHolderImage, 0, placeHolderImage.length));
            }
            catch (NullPointerException e)
            {
                AppLog.e(TAG, "app_icon bitmap is missing!");
                wic.setContactImage(BitmapFactory.decodeResource(context.getApplicationContext().getResources(), android.R.drawable.sym_def_app_icon));
            }
        }
    }

    /*
	 * Set status and phone number
	 *
	 * display status as caller name and the phone number as description
	 */
    public void setStatusWithPhone(String status, String phoneNumber)
    {
        AppLog.d(TAG, "setStatus(status,phone_number): STATUS=" + status + " PHONE=" + phoneNumber);
        if (PhoneStateProvider.getInstance(context.getApplicationContext()).getCallData().getCallState() == TelephonyManager.CALL_STATE_IDLE) {
            AppLog.w(TAG, "Phone State is IDLE! Not displaying the WIC!");
            return;
        }

        if (wic != null)
        {
            ensureVisible();

            // Logs what the view held before it is overwritten with the status and number.
            AppLog.i(TAG, "callerFromView:" + wic.getCallerName());

            AppLog.i(TAG, "callerDescFromView:" + wic.getCallerDescription());

            wic.setCallerName(status);

            if (phoneNumber.equals(""))
            {
                wic.setCallerDescription("");
            }
            else
            {
                wic.setCallerDescription(phoneNumber);
            }

            wic.setFadeAnimationOnCallerName(true);
            wic.showFoundInDatasource(false);
            // Set default icon
            try
            {
                byte[] placeHolderImage = ResourceLoader.loadDrawableBytes(context.getApplicationContext(), "empty_photo");
                wic.setContactImage(BitmapFactory.decodeByteArray(placeHolderImage, 0, placeHolderImage.length));
            }
            catch (NullPointerException e)
            {
                AppLog.e(TAG, "app_icon bitmap is missing!");
                wic.setContactImage(BitmapFactory.decodeResource(context.getApplicationContext().getResources(), android.R.drawable.sym_def_app_icon));
            }

            AppLog.i(TAG, "view should now contain the caller phone_nr and status");
        }
        else
            AppLog.e(TAG, "view was null when trying to display phone_nr and status!");
    }


    /**
     * Set data and display it on WIC
     * @param object_search the search result to display
     */
    public void setWicReply (Search object_search)
    {

        // Stays null when no contact or photo is found, which makes displayReply fall back to the
        // placeholder image.
        byte[] contactImage = null;
        if (PhoneStateProvider.getInstance(context.getApplicationContext()).getCallData().getCallState() == TelephonyManager.CALL_STATE_IDLE) {
            AppLog.w(TAG, "Phone State is IDLE! Not displaying the WIC!");
            return;
        }

        AppLog.i(TAG, object_search.toString());
        AppLog.i(TAG, "setWICReply (search,isCallout)");

        if (wic != null)
        {
            Contact contact = null;
            // The contact lookup uses only the first phone of the search result. With no items or
            // no phones, no contact photo is fetched.
            if (!object_search.ˎ().isEmpty() && !Search.ˊ(object_search).ι().isEmpty())
                contact = ContactApi.getApi().getContactByPhone(wic.getContext(), Search.ˊ(object_search).ι().get(0).ˋ());
            try
            {
                if (contact != null)
                {
                    // Builds the contact's content URI from its id so the contacts provider can
                    // open its photo stream.
                    Uri contactUri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contact.getId());
                    InputStream photo = ContactsContract.Contacts.openContactPhotoInputStream(wic.getContext().getContentResolver(), contactUri);
                    if (photo != null)
                    {
                        // The photo is decoded, its stream is closed, and it is re-encoded as PNG
                        // bytes for displayReply, which decodes them again; recycle frees the
                        // intermediate bitmap's pixels once they have been copied.
                        Bitmap bitmap = BitmapFactory.decodeStream(photo);
                        photo.close();
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                        contactImage = stream.toByteArray();
                        bitmap.recycle();
                    }
                }
            }
            catch (Exception e)
            {
                // Any failure during the lookup is only logged, and the reply is still displayed
                // without a photo.
                AppLog.e(TAG, (e.getMessage() == null ? "Error retrieving the contact photo!" : e.getMessage()));
            }

            AppLog.i(TAG, "contactImage found=" + (contactImage != null));
            // displayReply runs only when wic exists; with wic null the reply is dropped.
            displayReply(object_search, contactImage);
        }
    }

    /* Make sure that the view is visible */
    public void ensureVisible()
    {
        // isShown is also false when an ancestor is hidden, but only the container's own
        // visibility is changed here; wic's visibility is left as it is.
        if (container != null)
        {
            AppLog.i(TAG, "view is not null");

            if (!container.isShown())
            {
                container.setVisibility(View.VISIBLE);
            }
        }
    }

    /*
     * Hide the Wic after preset amount of seconds
     */
    public void scheduleHide()
    {
        // Reads the delay in seconds from the XML attributes ᐢ() and multiplies it by 1000L, e.g.
        // 5 gives a 5000 ms delay before message 1 arrives.
        AppLog.i(TAG,
                "Show WIC in "
                        + XMLAttributes.ˊ(context.getApplicationContext())
                        .ᐢ()
                        + " s");
        // Each call queues another message 1: the first one to arrive hides the view, and later
        // ones find container null and do nothing, unless showWic has removed them first.
        handler.sendEmptyMessageDelayed(
                1,
                XMLAttributes.ˊ(context.getApplicationContext())
                        .ᐢ()
                        * 1000L);
    }

    /*
     * Hides the Wic and drops the view references
     * when the delayed hide message arrives.
     */
    final class HideCallback implements Handler.Callback
    {
        @Override
        public boolean handleMessage(Message msg)
        {
            // A false return lets Handler fall through to its own handleMessage, so false is
            // returned whenever nothing was hidden.
            boolean wicDestroyed = false;
            int what = msg.what;
            AppLog.i(TAG, "hide:" + (what == 1 ? "true" : "false"));

            // Only message code 1 hides the view. Clearing both references makes the next showWic
            // build a new view and container, so the container is taken off the window manager
            // first.
            if (what == 1 && container != null) // HIDE
            {
                if (wic != null)
                {
                    wic.setVisibility(View.GONE);
                    wic = null;
                }

                // The container is hidden before it is taken off the window, and removeView is
                // called only while it is still attached.
                container.setVisibility(View.GONE);
                if (null != container.getParent())
                    windowManager.removeView(container);

                // Clearing container makes destroy and ensureVisible no-ops until showWic builds a
                // new one.
                container = null;
                wicDestroyed = true;

                AppLog.i(TAG, "Incoming view was shown and now is gone from callback. All the other handler callbacks were removed if any were present.");
            }
            return wicDestroyed;
        }
    }
}
