/*
 * Shows a contact list for the app, read from the server when the device is online and otherwise
 * from a per-language cache in shared preferences or a built-in default JSON. Both paths end in
 * parseResponse, which turns each entry of the "contact" array into a Contact with a Type and
 * drops unknown types. buildViews then inflates one row per Contact into llMain. Each row is
 * tagged with its index in mContacts, and oclContact uses that tag to pick the Contact and hand
 * its content to ActionRunner or openMap. The waiting flag allows only one request at a time, and
 * each successful reply is cached under the current language.
 */
package com.landania.alls.ir.contact;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.koushikdutta.ion.Ion;
import com.orhanobut.logger.Logger;
import com.landania.alls.ir.R;
import com.landania.alls.ir.other.ActionRunner;
import com.landania.alls.ir.other.App;
import com.landania.alls.ir.other.BaseActivity;
import com.landania.alls.ir.other.Consts;
import com.landania.alls.ir.other.RequestUtilz;
import com.landania.alls.ir.other.Utilz;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContactActivity extends BaseActivity {

    /**
     * These fields are filled by ButterKnife.bind in onCreate, so they are null until that call
     * has run.
     */
    @BindView(R.id.pbLoading)
    ProgressBar pbLoading;
    @BindView(R.id.llMain)
    LinearLayout llMain;
    @BindView(R.id.svContents)
    ScrollView svContents;
    @BindView(R.id.tvRetry)
    TextView tvRetry;
    @BindView(R.id.tvTitle)
    TextView title_tv;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;

    /**
     * Its order matches the rows in llMain: buildViews tags each row with its index here, so the
     * click listener's get(index) needs the list to be unchanged between building the rows and
     * clicking them.
     */
    List<Contact> mContacts = new ArrayList<>();
    
    /**
     * buildViews sets an Integer tag on every row, and this listener unboxes it to find the
     * Contact. TITLE and FAX have no case here, so tapping those rows does nothing. PHONE and
     * MOBILE both dial, and ADDRESS, MAP and POSTAL_CODE all go through openMap.
     */
    View.OnClickListener oclContact = view -> {
        int index = (int)view.getTag();
        Contact contact = mContacts.get(index);
        switch (contact.getType()) {
            case EMAIL:
                ActionRunner.email(ContactActivity.this, contact.getContent(), getString(R.string.email_from_app));
                break;
            case ADDRESS:
                openMap(contact);
                break;
            case WEB:
                ActionRunner.web(ContactActivity.this, contact.getContent());
                break;
            case WHATSAPP:
                // Inside a lambda, this is the enclosing activity, the same object as
                // ContactActivity.this used in the cases above.
                ActionRunner.whatsapp(this,contact.getContent());
                break;
            case TWEETER:
                ActionRunner.twitter(this,contact.getContent());
                break;
            case TELEGRAM:
                ActionRunner.telegram(this,contact.getContent());
                break;
            case INSTAGRAM:
                ActionRunner.instagram(this,contact.getContent());
                break;
            case PHONE:
                ActionRunner.call(this,contact.getContent());
                break;
            case SMS:
                ActionRunner.sms(this,contact.getContent());
                break;
            case MOBILE:
                ActionRunner.call(this,contact.getContent());
                break;
            case MAP:
                openMap(contact);
                break;
            case POSTAL_CODE:
                openMap(contact);
                break;
        }
    };

    /**
     * Expects content shaped like image|lat|lng|..., and reads parts 1 and 2 as latitude and
     * longitude. For "img|35.7|51.4" it first opens geo:35.7,51.4?q=35.7,51.4(address). If that
     * throws, for example because there are fewer than three parts or because no app handles geo:
     * URIs, it retries with a web map URL built from the same two parts. If that also fails, it
     * does nothing.
     */
    private void openMap(Contact contact) {
        String[] locationData ;
        try {
            // split throws only if the content is null; in that case the user sees a long toast
            // and no map is opened.
            locationData = contact.getContent().split("\\|");
        }catch (Exception e){
            Toast.makeText(ContactActivity.this, "موقعیت بر روی نقشه تنظیم نشده است", Toast.LENGTH_LONG).show();
            return;
        }
        try {
            String lat = locationData[1];
            String lng = locationData[2];
            String uri = "geo:" + lat + "," + lng + "?q=" + lat + "," + lng + "(address)";
            Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri));
            startActivity(intent);
        } catch (Exception e) {
            try {
                String uri= "http://maps.google.com/maps?q=loc:"+locationData[1]+","+locationData[2]+" (map)";
                Intent intent = new Intent(
                        android.content.Intent.ACTION_VIEW, Uri.parse(uri));
                startActivity(intent);
            }catch (Exception ignored){
            }
        }
    }

    /**
     * Set while a request is in flight; reqContacts returns early while it is true, and the Ion
     * callback clears it.
     */
    boolean waiting = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);
        ButterKnife.bind(this);

        // Tints the spinner's indeterminate drawable with the dark primary colour using MULTIPLY
        // blending.
        pbLoading.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(this,R.color.colorPrimaryDark), PorterDuff.Mode.MULTIPLY);
        title_tv.setText(getString(R.string.contact_us));
        if (RequestUtilz.isNetConnected(this,false)){
            reqContacts();
        }else {
            parseResponse(null);
        }
    }

    /**
     * A null argument means the offline path: the JSON is read from preferences for the current
     * language, or from the built-in default when nothing is cached yet. Type strings are matched
     * exactly and case-sensitively. For example, "postal code" (with a space) becomes POSTAL_CODE
     * and "twitter" becomes TWEETER, while an unmatched value leaves the type null. A
     * JSONException from a missing key stops the loop but keeps the entries already added.
     */
    private void parseResponse(JSONObject res) {
        try {
            if(res==null){
                // The language comes from App.preferences, while the cache lives in
                // App.getApp().getSP(); any language value other than "fa" selects the English key
                // and default.
                if(App.preferences.getString("PREF_KEY_APP_LANGUAGE","fa").equals("fa")){
                    res = new JSONObject(App.getApp().getSP().getString("PREF_KEY_JSON_CONTACT_FA","{\"contact\":[{\"title\":\"\\u0627\\u0637\\u0644\\u0627\\u0639\\u0627\\u062a \\u062a\\u0645\\u0627\\u0633\",\"content\":\"\",\"type\":\"title\"},{\"title\":\"\\u0622\\u062f\\u0631\\u0633\",\"content\":\" \\u0646\\u0634\\u0627\\u0646\\u06cc \\u0646\\u0645\\u0648\\u0646\\u0647\",\"type\":\"address\"},{\"title\":\"\\u06a9\\u062f \\u067e\\u0633\\u062a\\u06cc\",\"content\":\"00000-00000\\r\\n\",\"type\":\"postal code\"},{\"title\":\"\\u062a\\u0644\\u0641\\u0646\",\"content\":\"(+00 00) 00 000\",\"type\":\"phone\"},{\"title\":\"\\u0641\\u06a9\\u0633\",\"content\":\"(+00 00) 0000 0000\",\"type\":\"fax\"},{\"title\":\"\\u0627\\u06cc\\u0645\\u06cc\\u0644\",\"content\":\"info@contact-host.example\",\"type\":\"email\"},{\"title\":\"\\u0645\\u0648\\u0642\\u0639\\u06cc\\u062a \\u0645\\u06a9\\u0627\\u0646\\u06cc\",\"content\":\"http:\\/\\/app.contact-host.example\\/assets\\/img\\/map1.gif|0.0000000|0.0000000|20.5\",\"type\":\"map\"}],\"const\":{\"error\":false,\"return\":false,\"loginError\":false,\"finishActivity\":false,\"resetApp\":false,\"messageType\":0,\"message\":\"\",\"data\":[]}}"));
                }else {
                    res = new JSONObject(App.getApp().getSP().getString("PREF_KEY_JSON_CONTACT_EN","{\"contact\":[{\"title\":\"Contact Us\",\"content\":\"\",\"type\":\"title\"},{\"title\":\"Address\",\"content\":\"\\tSample Address, Sample City\\r\\n\",\"type\":\"address\"},{\"title\":\"Postal Code\",\"content\":\"00000-00000\\r\\n\",\"type\":\"postal code\"},{\"title\":\"Phone\",\"content\":\"(+00 00) 00 000\",\"type\":\"phone\"},{\"title\":\"Fax\",\"content\":\"(+00 00) 0000 0000\",\"type\":\"fax\"},{\"title\":\"Email\",\"content\":\"info@contact-host.example\",\"type\":\"email\"}],\"const\":{\"error\":false,\"return\":false,\"loginError\":false,\"finishActivity\":false,\"resetApp\":false,\"messageType\":0,\"message\":\"\",\"data\":[]}}"));
                }
            }
            // Throws if "contact" is missing, which skips every entry but still reaches
            // buildViews.
            JSONArray c = res.getJSONArray("contact");
            for (int i = 0; i < c.length(); i++) {
                JSONObject obj = c.getJSONObject(i);
                Contact contact = new Contact();
                contact.setTitle(obj.getString("title"));
                contact.setContent(obj.getString("content"));
                String type = obj.getString("type");
                if (type.equals("mobile")) {
                    contact.setType(Contact.Type.MOBILE);
                } else if (type.equals("phone")) {
                    contact.setType(Contact.Type.PHONE);
                } else if (type.equals("fax")) {
                    contact.setType(Contact.Type.FAX);
                } else if (type.equals("telegram")) {
                    contact.setType(Contact.Type.TELEGRAM);
                } else if (type.equals("whatsapp")) {
                    contact.setType(Contact.Type.WHATSAPP);
                } else if (type.equals("instagram")) {
                    contact.setType(Contact.Type.INSTAGRAM);
                } else if (type.equals("address")) {
                    contact.setType(Contact.Type.ADDRESS);
                } else if (type.equals("map")) {
                    contact.setType(Contact.Type.MAP);
                } else if (type.equals("web")) {
                    contact.setType(Contact.Type.WEB);
                }else if (type.equals("email")) {
                    contact.setType(Contact.Type.EMAIL);
                }else if (type.equals("title")) {
                    contact.setType(Contact.Type.TITLE);
                }else if (type.equals("postal code")) {
                    contact.setType(Contact.Type.POSTAL_CODE);
                }else if (type.equals("twitter")) {
                    contact.setType(Contact.Type.TWEETER);
                }else if (type.equals("sms")) {
                    contact.setType(Contact.Type.SMS);
                }
                // Entries with an unknown type are only logged by title and never stored, so every
                // Contact in mContacts has a non-null type; the switch in buildViews relies on
                // that.
                if(contact.getType()==null){
                    Logger.d(contact.getTitle());
                }else {
                    mContacts.add(contact);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs even after a JSONException, so whatever was collected up to the failing entry is
        // still shown.
        buildViews();
    }

    @OnClick(R.id.ivLeft)
    void leftClicked(){
        finish();
    }

    @OnClick(R.id.tvRetry)
    void retryClicked(){
        reqContacts();
    }

    /**
     * Appends one row per contact to llMain and does not remove rows that are already there. TITLE
     * rows use the title layout, and MAP rows use the map layout, whose image is loaded from the
     * first |-separated part of the content. All other types use the general layout with an icon,
     * a title and the content. ADDRESS and POSTAL_CODE rows show only the text before the first |,
     * so "Street 1|35.7|51.4" displays "Street 1" while openMap reads the remaining parts.
     */
    private void buildViews() {
        // A single params object is shared by every row: full width, with the height wrapping its
        // content.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = 0;
        LayoutInflater mInflater = LayoutInflater.from(this);
        for (int i = 0; i < mContacts.size(); i++) {
            Contact contact = mContacts.get(i);
            View vContact=null;
            switch (contact.getType()) {
                case TITLE:
                    // With attachToRoot false, inflate returns the row itself; llMain is used only
                    // for layout params, and the row is added explicitly at the end of the loop.
                    vContact = mInflater.inflate(R.layout.item_contact_title, llMain, false);
                    ((TextView) vContact.findViewById(R.id.tvTitle)).setText(contact.getTitle());
                    break;
                case EMAIL:
                    vContact = mInflater.inflate(R.layout.item_contact_general, llMain, false);
                    Glide.with(this).load(R.drawable.mail).into((ImageView) vContact.findViewById(R.id.ivImage));
                    ((TextView) vContact.findViewById(R.id.tvTitle)).setText(contact.getTitle());
                    ((TextView) vContact.findViewById(R.id.tvContent)).setText(contact.getContent());
                    break;
                case ADDRESS:
                    vContact = mInflater.inflate(R.layout.item_contact_general, llMain, false);
                    Glide.with(this).load(R.drawable.add).into((ImageView) vContact.findViewById(R.id.ivImage));
                    try {
                        String[] str = contact.getContent().split("\\|");
                        ((TextView) vContact.findViewById(R.id.tvTitle)).setText(contact.getTitle());
                        ((TextView) vContact.findViewById(R.id.tvContent)).setText(str[0]);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    break;
                case WEB:
                    vContact = mInflater.inflate(R.layout.item_contact_general, llMain, false);
                    Glide.with(this).load(R.drawable.site).into((ImageView) vContact.findViewById(R.id.ivImage));
                    ((TextView) vContact.findViewById(R.id.tvTitle)).setText(contact.getTitle());
                    ((TextView) vContact.findViewById(R.id.tvContent)).setText(contact.getContent());
                    break;
                case WHATSAPP:
                    vContact = mInflater.inflate(R.layout.item_contact_general, llMain, false);
                    Glide.with(this).load(R.drawable.ic_whatsapp).into((ImageView) vContact.findViewById(R.id.ivImage));
                    ((TextView) vContact.findViewById(R.id.tvTitle)).setText(contact.getTitle());
                    ((TextView) vContact.findViewById(R.id.tvContent)).setText(contact.getContent());
                    break;
                case TWEETER:
                    vContact = mInflater.inflate(R.layout.item_contact_general, llMain, false);
                    Glide.with(this).load(R.drawable.ic_twitter).into((ImageView) vContact.findViewById(R.id.ivImage));
                    ((TextView) vContact.findViewById(R.id.tvTitle)).setText(contact.getTitle());
                    ((TextView) vContact.findViewById(R.id.tvContent)).setText(contact.getContent());
                    break;
                case TELEGRAM:
                    vContact = mInflater.inflate(R.layout.item_contact_general, llMain, false);
                    Glide.with(this).load(R.drawable.ic_telegram).into((ImageView) vContact.findViewById(R.id.ivImage));
                    ((TextView) vContact.findViewById(R.id.tvTitle)).setText(contact.getTitle());
                    ((TextView) vContact.findViewById(R.id.tvContent)).setText(contact.getContent());
                    break;
                case INSTAGRAM:
                    vContact = mInflater.inflate(R.layout.item_contact_general, llMain, false);
                    Glide.with(this).load(R.drawable.ic_instagram).into((ImageView) vContact.findViewById(R.id.ivImage));
                    ((TextView) vContact.findViewById(R.id.tvTitle)).setText(contact.getTitle());
                    ((TextView) vContact.findViewById(R.id.tvContent)).setText(contact.getContent());
                    break;
                case PHONE:
                    vContact = mInflater.inflate(R.layout.item_contact_general, llMain, false);
                    Glide.with(this).load(R.drawable.tell).into((ImageView) vContact.findViewById(R.id.ivImage));
                    ((TextView) vContact.findViewById(R.id.tvTitle)).setText(contact.getTitle());
                    ((TextView) vContact.findViewById(R.id.tvContent)).setText(contact.getContent());
                    break;
                case FAX:
                    vContact = mInflater.inflate(R.layout.item_contact_general, llMain, false);
                    Glide.with(this).load(R.drawable.fax).into((ImageView) vContact.findViewById(R.id.ivImage));
                    ((TextView) vContact.findViewById(R.id.tvTitle)).setText(contact.getTitle());
                    ((TextView) vContact.findViewById(R.id.tvContent)).setText(contact.getContent());
                    break;
                case SMS:
                    vContact = mInflater.inflate(R.layout.item_contact_general, llMain, false);
                    Glide.with(this).load(R.drawable.mail).into((ImageView) vContact.findViewById(R.id.ivImage));
                    ((TextView) vContact.findViewById(R.id.tvTitle)).setText(contact.getTitle());
                    ((TextView) vContact.findViewById(R.id.tvContent)).setText(contact.getContent());
                    break;
                case MOBILE:
                    vContact = mInflater.inflate(R.layout.item_contact_general, llMain, false);
                    Glide.with(this).load(R.drawable.mobile).into((ImageView) vContact.findViewById(R.id.ivImage));
                    ((TextView) vContact.findViewById(R.id.tvTitle)).setText(contact.getTitle());
                    ((TextView) vContact.findViewById(R.id.tvContent)).setText(contact.getContent());
                    break;
                case MAP:
                    vContact = mInflater.inflate(R.layout.item_contact_map, llMain, false);
                    try {
                        String[] str = contact.getContent().split("\\|");
                        // The first part is loaded as an image source by Glide, with the address
                        // icon as placeholder while it loads.
                        Glide.with(this).load(str[0]).placeholder(R.drawable.add).into((ImageView) vContact.findViewById(R.id.ivImage));
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    ((TextView) vContact.findViewById(R.id.tvTitle)).setText(contact.getTitle());
                    break;
                case POSTAL_CODE:
                    vContact = mInflater.inflate(R.layout.item_contact_general, llMain, false);
                    Glide.with(this).load(R.drawable.add).into((ImageView) vContact.findViewById(R.id.ivImage));
                    try {
                        String[] str = contact.getContent().split("\\|");
                        ((TextView) vContact.findViewById(R.id.tvTitle)).setText(contact.getTitle());
                        ((TextView) vContact.findViewById(R.id.tvContent)).setText(str[0]);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    break;
            }
            // The tag is the row's index in mContacts, which oclContact reads back.
            vContact.setTag(i);
            vContact.setOnClickListener(oclContact);
            vContact.setClickable(true);
            vContact.setLayoutParams(lp);
            llMain.addView(vContact);
        }

    }

    /**
     * Clears mContacts before sending, because parseResponse only appends. The form body carries
     * the user tokens from preferences, the package name and the device code, and the request URL
     * includes the current language code.
     */
    private void reqContacts() {
        if (waiting)
            return;
        waiting = true;
        tvRetry.setVisibility(View.GONE);
        pbLoading.setVisibility(View.VISIBLE);
        mContacts.clear();

        // Each form field maps to a one-element list, the shape that setBodyParameters accepts.
        Map<String, List<String>> postData = new HashMap<>();
        postData.put("api_token", Collections.singletonList(""));
        postData.put("user_token", Collections.singletonList(App.getApp().getSP().getString("PREF_KEY_USER_TOKEN", "")));
        postData.put("user_temp_token", Collections.singletonList(App.getApp().getSP().getString("PREF_KEY_USER_TEMP_TOKEN", "")));
        postData.put("package", Collections.singletonList(getApplicationContext().getPackageName()));
        postData.put("phone_unique_code", Collections.singletonList(Utilz.getPhoneUniqueCode()));

        Ion.with(App.getApp())
                .load("POST", "https://app.contact-host.example/api/"+App.preferences.getString("PREF_KEY_APP_LANGUAGE","fa")+"/android/contact")
                .setTimeout(Consts.TIMEOUT_DEFAULT)
                .setBodyParameters(postData)
                .asString()
                .setCallback((e, res) -> {
                    // Cleared before any parsing, so a retry is still possible if parsing throws.
                    waiting = false;
                    Logger.d(res);
                    pbLoading.setVisibility(View.GONE);
                    // The contents become visible on both success and failure, because every
                    // branch below calls parseResponse.
                    svContents.setVisibility(View.VISIBLE);
                    if (e == null) {
                        try {
                            // The reply is cached only after it parses and handleConst returns. A
                            // reply without "const" or with invalid JSON is neither cached nor
                            // shown; the cached or default content is shown instead.
                            JSONObject resObj = new JSONObject(res);
                            // handleConst receives the reply's "const" object before the contact
                            // list is cached or read.
                            RequestUtilz.handleConst(ContactActivity.this, resObj.getJSONObject("const"));
                            if(App.preferences.getString("PREF_KEY_APP_LANGUAGE","fa").equals("fa")){
                                App.getApp().getSP().edit().putString("PREF_KEY_JSON_CONTACT_FA", res).apply();
                            }else {
                                App.getApp().getSP().edit().putString("PREF_KEY_JSON_CONTACT_EN", res).apply();
                            }
                            parseResponse(resObj);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            parseResponse(null);
                        }
                    } else {
                        e.printStackTrace();
                        // A network or timeout error also falls back to the cached or default
                        // content.
                        parseResponse(null);
                    }
                });
    }
}
