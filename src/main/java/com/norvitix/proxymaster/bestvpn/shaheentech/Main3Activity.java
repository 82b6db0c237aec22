/*
 * Drives a VPN session through the VpnSdk singleton from one screen and places interstitial and
 * native ads around the user's actions. Click handlers, onActivityResult and the favourite and
 * free-server dialogs all reach the same sequence: query VpnSdk.getVpnState, stop a CONNECTED
 * session first, then check backend.isLoggedIn and start a session with reason "m_ui", a virtual
 * location and a bypass traffic rule. The views change only in vpnStateChanged and
 * onTrafficUpdate, which receive events while the activity is between onStart and onStop. Many
 * actions are gated on interstitialAd.a(): when it is true the work is deferred into an
 * AdListener's a() callback, otherwise it runs at once. The fields interstitialAd, selectedServer,
 * freeServerCode and progressDialog are shared by these paths.
 */
package com.norvitix.proxymaster.bestvpn.shaheentech;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import common.compat.util.ObjectUtils;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import app.config.VpnSdk;
import app.config.VpnSdkImpl;
import app.config.VpnControl;
import app.config.SessionInfo;
import app.vpn.callback.CompletableCallback;
import app.vpnsdk.callbacks.TrafficListener;
import app.vpnsdk.callbacks.VpnStateListener;
import app.vpn.exceptions.VpnException;
import app.vpn.data.VpnState;
import app.vpn.callback.Callback;
import app.api.credentials.Credentials;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import c.d.b.b.f.a.i9;
import c.d.b.b.f.a.m3;
import c.d.b.b.f.a.s12;
import c.d.b.b.f.a.v02;
import c.d.b.b.f.a.w0;
import c.d.b.b.f.a.z12;
import app.ads.callbacks.AdHolder;
import app.ads.callbacks.AdLoadAdapter;
import app.ads.callbacks.NativeAdLoader;

import com.anchorfree.sdk.SessionConfig;
import com.anchorfree.sdk.TrafficRule;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * Implements VpnStateListener and TrafficListener so VpnSdk can push state changes and byte counts
 * into this instance. The registration is added in onStart and removed in onStop.
 */
public class Main3Activity extends AppCompatActivity implements VpnStateListener, TrafficListener {
    /**
     * Shared by every ad-gated path and created in onCreate. Handlers that run before onCreate
     * would see null, and loadInterstitialAd dereferences it without a check.
     */
    public InterstitialAd interstitialAd;
    /**
     * Virtual location used by StartVPNMain and connectVpn. In the shown code it starts as "" and
     * is only ever reassigned to "", just before the fallback connectVpn runs.
     */
    public String selectedServer = "";

    /**
     * The five views from here on are bound in onCreate and written by vpnStateChanged and
     * updateTrafficStats, so those callbacks depend on onCreate having run.
     */
    public TextView trafficStatsText;
    public TextView stateText;
    public ImageView connectImage;
    public TextView connectButtonText;
    public TextView serverCountryText;
    /**
     * Built, but not shown, by showProgressDialog. vpnStateChanged shows it in the connecting
     * states and hides it in every other state, and vpnError also hides it.
     */
    public AlertDialog progressDialog;
    /**
     * Only the request-code 2 branch of onActivityResult writes this field. onCreate declares a
     * local editor with the same name, which shadows it there.
     */
    public SharedPreferences.Editor editor;
    public Toolbar toolbar;

    /**
     * Back presses never reach super here. The activity shows an exit dialog instead and closes
     * only when that dialog's delete view calls finish(). A native ad is requested into the same
     * dialog.
     */
    @Override
    public void onBackPressed() {
        Dialog d = new Dialog(this);
        d.setContentView(R.layout.exitlayout);
        // The dialog fills the screen width.
        d.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The same AdHolder instance goes to both NativeAdLoader and AdLoadAdapter, so the two
        // share it. NativeAdLoader also receives the dialog d.
        AdHolder adHolder = new AdHolder();
        String adUnitId = getResources().getString(R.string.native_ad_exit);
        ObjectUtils.checkNotNull(this, "context cannot be null");
        // Each registration on loaderBuilder sits in its own try block. A RemoteException from one
        // step is logged and the later steps still run.
        z12 loaderBuilder = s12.j.b.a(this, adUnitId, new i9());
        NativeAdLoader nativeAdListener = new NativeAdLoader(adHolder, d, this);
        try {
            loaderBuilder.a(new m3(nativeAdListener));
        } catch (RemoteException e) {
            c.d.b.b.b.l.d_2.d("Failed to add google native ad listener", e);
        }
        // The native ad options are assembled in a fixed order. The video-options builder is
        // configured first, wrapped, and passed into the options builder, and the result is then
        // attached to loaderBuilder.
        c.d.b.b.a.n.c_2.a_2 optionsBuilder = new c.d.b.b.a.n.c_2.a_2();
        c.d.b.b.a.l.a_2 videoOptionsBuilder = new c.d.b.b.a.l.a_2();
        videoOptionsBuilder.a = false;
        optionsBuilder.a(new c.d.b.b.a.l(videoOptionsBuilder, null));
        c.d.b.b.a.n.c_2 nativeAdOptions = optionsBuilder.a();
        try {
            loaderBuilder.a(new w0(nativeAdOptions));
        } catch (RemoteException e) {
            c.d.b.b.b.l.d_2.d("Failed to specify native ad options", e);
        }
        AdLoadAdapter adListener = new AdLoadAdapter(adHolder);
        try {
            loaderBuilder.a(new v02(adListener));
        } catch (RemoteException e) {
            c.d.b.b.b.l.d_2.d("Failed to set AdListener.", e);
        }
        c.d.b.b.a.c_2 adLoader;
        // If building the loader throws RemoteException, the exception is logged and adLoader is
        // left null.
        try {
            adLoader = new c.d.b.b.a.c_2(this, loaderBuilder.z0());
        } catch (RemoteException e) {
            c.d.b.b.b.l.d_2.c("Failed to build AdLoader.", e);
            adLoader = null;
        }
        adLoader.a(new AdRequest.Builder().build());
        TextView delete = (TextView) d.findViewById(R.id.delete);
        TextView cencel = (TextView) d.findViewById(R.id.cencil);
        TextView rate = (TextView) d.findViewById(R.id.rate);
        TextView textintruction = (TextView) d.findViewById(R.id.textintruction);
        // The instruction text is set in code instead of coming from the layout.
        textintruction.setText("Are you sure to exit?");
        // Calling finish() from this view is the only way the exit dialog closes the activity. The
        // dialog is not dismissed first.
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Builds the store listing URL from this app's own package name. openUrl shows a toast if
        // no activity can open it.
        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "https://play.google.com/store/apps/details?id=" + getPackageName();
                openUrl(url);
            }
        });
        // Dismisses only the dialog and leaves the activity running.
        cencel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.dismiss();
            }
        });

        // Dialog.create() exists only from API 21 on, so it is guarded by a version check. On
        // older versions show() builds the dialog itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            d.create();

        }
        d.show();

    }

    /**
     * The order of steps matters. interstitialAd must exist before loadInterstitialAd dereferences
     * it, and the views must be bound before onStart registers the listeners that write to them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main3);
        // The ad unit id has to be set before the first load request made by loadInterstitialAd.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_main));
        loadInterstitialAd();

        // Clears "firstTime_vpn1" so later launches can see that this screen has already been reached.
        SharedPreferences remem = getSharedPreferences("prefs_vpn", MODE_PRIVATE);
        SharedPreferences.Editor editor = remem.edit();
        editor.putBoolean("firstTime_vpn1", false);
        editor.apply();
        // This only builds the progress dialog. It first appears when vpnStateChanged reports a
        // connecting state.
        showProgressDialog();
        toolbar = (Toolbar) findViewById(R.id.main_toolbar);
        toolbar.setTitle("Super VPN Proxy");
        // The title is set on the toolbar before it becomes the support action bar.
        setSupportActionBar(toolbar);

        stateText = (TextView) findViewById(R.id.state);
        connectButtonText = (TextView) findViewById(R.id.txt_connect_disconnect);
        connectImage = (ImageView) findViewById(R.id.image_connect_disconnect);
        trafficStatsText = (TextView) findViewById(R.id.trafficStats);
        serverCountryText = (TextView) findViewById(R.id.server_country);

        // A second native ad, separate from the one in the exit dialog, is loaded into the main
        // layout.
        String adUnitId = getString(R.string.native_ad_main);
        ObjectUtils.checkNotNull(this, "context cannot be null");
        z12 loaderBuilder = s12.j.b.a(this, adUnitId, new i9());
        // The TemplateView is looked up when the ad arrives, not at setup time, so the current
        // layout must contain R.id.my_template at that moment.
        UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeAdListener = new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                c.d.b.a.a.a_2 styles = new c.d.b.a.a.a_2();
                TemplateView template = (TemplateView) findViewById(R.id.my_template);
                template.setStyles(styles);
                template.setNativeAd(nativeAd);
            }
        };
        try {
            loaderBuilder.a(new m3(nativeAdListener));
        } catch (RemoteException e) {
            c.d.b.b.b.l.d_2.d("Failed to add google native ad listener", e);
        }
        c.d.b.b.a.c_2 adLoader;
        try {
            adLoader = new c.d.b.b.a.c_2(this, loaderBuilder.z0());
        } catch (RemoteException e) {
            c.d.b.b.b.l.d_2.c("Failed to build AdLoader.", e);
            adLoader = null;
        }
        adLoader.a(new AdRequest.Builder().build());
    }
    /**
     * Entry point bound to a view click. It reads the favourite region code from the
     * "fav_country_pref" file and key, where an empty default means no favourite is set. For
     * example, a stored "de" gives Locale("", "de"), and getDisplayCountry() shows "Germany" on an
     * English device.
     */
    public void FavouriteCountryList(View view) {
        String fav_code = getSharedPreferences("fav_country_pref", MODE_PRIVATE).getString("fav_country_pref", "");
        final AlertDialog alertDialog = new AlertDialog.Builder(this, R.style.SuperTheme).create();
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.custom_favourite, null);
        alertDialog.setView(dialogView);
        TextView server_text = (TextView) dialogView.findViewById(R.id.text_server);
        Button server_connect = (Button) dialogView.findViewById(R.id.start_fav_server);
        Button server_select = (Button) dialogView.findViewById(R.id.select_fav_server);

        // With no favourite saved, the connect button is hidden, so connectToCountry is never
        // called with an empty code from this dialog.
        if (fav_code.equals("")) {
            server_text.setText("No Favourite Server Selected");
            server_connect.setVisibility(View.GONE);
            server_select.setText("Select Favourite Server");
        }else {
            final Locale locale = new Locale("", fav_code);
            server_text.setText(locale.getDisplayCountry());
            server_connect.setVisibility(View.VISIBLE);
            server_select.setText("Change Favourite Server");
        }
        // Opens SelectFavActivity with request code 2. onActivityResult saves the pick and reopens
        // this dialog through the no-argument overload.
        server_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Main3Activity.this, SelectFavActivity.class);
                startActivityForResult(intent, 2);
                alertDialog.dismiss();
            }
        });
        // Connects to the fav_code captured when the dialog was built, not to a value re-read from
        // preferences.
        server_connect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                connectToCountry(fav_code);
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    /**
     * Builds the same dialog without a View parameter so onActivityResult can call it right after
     * saving. Any change to the dialog has to be made in both overloads to keep them alike.
     */
    public void FavouriteCountryList() {
        String fav_code = getSharedPreferences("fav_country_pref", MODE_PRIVATE).getString("fav_country_pref", "");
        final AlertDialog alertDialog = new AlertDialog.Builder(this, R.style.SuperTheme).create();
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.custom_favourite, null);
        alertDialog.setView(dialogView);
        TextView server_text = (TextView) dialogView.findViewById(R.id.text_server);
        Button server_connect = (Button) dialogView.findViewById(R.id.start_fav_server);
        Button server_select = (Button) dialogView.findViewById(R.id.select_fav_server);

        if (fav_code.equals("")) {
            server_text.setText("No Favourite Server Selected");
            server_connect.setVisibility(View.GONE);
            server_select.setText("Select Favourite Server");
        }else {
            final Locale locale = new Locale("", fav_code);
            server_text.setText(locale.getDisplayCountry());
            server_connect.setVisibility(View.VISIBLE);
            server_select.setText("Change Favourite Server");
        }
        server_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Main3Activity.this, SelectFavActivity.class);
                startActivityForResult(intent, 2);
                alertDialog.dismiss();
            }
        });
        server_connect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                connectToCountry(fav_code);
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    /**
     * Connects to the fixed virtual location "nl". Both branches run the same stop-then-start
     * logic; the first defers it into the ad listener's a() callback, and the second runs it at
     * once.
     */
    public void StartFastServer(View view) {

        // The null check comes first, so interstitialAd.a() is never called on a missing ad.
        if (interstitialAd != null && interstitialAd.a()) {
            interstitialAd.a_5.d();
            // The listener is attached right after a_5.d(). Everything in this branch then waits
            // for the listener's a() callback.
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void a() {
                    // Requests the next interstitial so the following action can be gated again.
                    loadInterstitialAd();

                    // Runs after a CONNECTED session has been stopped. Its complete() issues a
                    // second vpn.stop, and the start happens only in that second stop's
                    // complete(). If the second stop fails, the code falls back to connectVpn.
                    CompletableCallback stopCallback = new CompletableCallback() {
                        @Override
                        public void complete() {
                            CompletableCallback callback = new CompletableCallback() {
                                @Override
                                public void complete() {
                                    ((VpnSdkImpl) VpnSdk.getInstance()).backend.isLoggedIn(new Callback<Boolean>() {
                                        @Override
                                        public void success(Boolean isVPNPermissionAllowed) {
                                            // A false login result ends the flow with a toast and
                                            // no start attempt.
                                            if (isVPNPermissionAllowed) {
                                                showToast("Connecting to Fast VPN Server... ");
                                                // The two wildcard domain patterns become one bypass
                                                // TrafficRule added to the session's rules. Every
                                                // start path in this class builds the same rule.
                                                List<String> bypassDomains = new LinkedList<>();
                                                bypassDomains.add("*facebook.com");
                                                bypassDomains.add("*wtfismyip.com");
                                                VpnControl vpn = ((VpnSdkImpl) VpnSdk.getInstance()).vpn;
                                                SessionConfig.Builder sessionBuilder = new SessionConfig.Builder();
                                                sessionBuilder.reason = "m_ui";
                                                sessionBuilder.virtualLocation = "nl";
                                                TrafficRule bypassRule = TrafficRule.Builder.bypass().fromDomains(bypassDomains);
                                                sessionBuilder.rules.add(bypassRule);
                                                // Both start callbacks are empty. The outcome
                                                // reaches the UI only through vpnStateChanged and
                                                // vpnError.
                                                vpn.start(sessionBuilder.build(), new CompletableCallback() {
                                                    @Override
                                                    public void complete() {
                                                    }

                                                    @Override
                                                    public void error(VpnException error) {
                                                    }
                                                });
                                            } else {
                                                Toast.makeText(Main3Activity.this, "Couldn't Connect", Toast.LENGTH_SHORT).show();
                                            }
                                        }

                                        @Override
                                        public void failure(VpnException error) {
                                            // unable to obtain VPNPermission
                                        }
                                    });
                                }

                                @Override
                                public void error(VpnException error) {
                                    // selectedServer is cleared before connectVpn reads it as the
                                    // virtual location for the retry.
                                    selectedServer = "";
                                    connectVpn();
                                }
                            };
                            VpnControl vpn = ((VpnSdkImpl) VpnSdk.getInstance()).vpn;
                            vpn.stop("m_ui", callback);
                        }

                        @Override
                        public void error(VpnException error) {

                        }
                    };
                    // check if state already connected
                    VpnSdk.getVpnState(new Callback<VpnState>() {

                        @Override
                        public void success(VpnState state) {
                            // If already connected, this stops the session and reconnects through
                            // stopCallback; otherwise it connects directly.
                            if (state == VpnState.CONNECTED) {
                                // stop the running session first
                                VpnControl vpn = ((VpnSdkImpl) VpnSdk.getInstance()).vpn;
                                vpn.stop("m_ui", stopCallback);
                            } else {
                                ((VpnSdkImpl) VpnSdk.getInstance()).backend.isLoggedIn(new Callback<Boolean>() {
                                    @Override
                                    public void success(Boolean isVPNPermissionAllowed) {
                                        if (isVPNPermissionAllowed) {
                                            List<String> bypassDomains = new LinkedList<>();
                                            bypassDomains.add("*facebook.com");
                                            bypassDomains.add("*wtfismyip.com");
                                            showToast("Connecting to Fast VPN Server... ");
                                            VpnControl vpn = ((VpnSdkImpl) VpnSdk.getInstance()).vpn;
                                            SessionConfig.Builder sessionBuilder = new SessionConfig.Builder();
                                            sessionBuilder.reason = "m_ui";
                                            sessionBuilder.virtualLocation = "nl";
                                            TrafficRule bypassRule = TrafficRule.Builder.bypass().fromDomains(bypassDomains);
                                            sessionBuilder.rules.add(bypassRule);
                                            vpn.start(sessionBuilder.build(), new CompletableCallback() {
                                                @Override
                                                public void complete() {
                                                }

                                                @Override
                                                public void error(VpnException error) {
                                                }
                                            });
                                        } else {
                                            Toast.makeText(Main3Activity.this, "Couldn't Connect", Toast.LENGTH_SHORT).show();
                                        }
                                    }

                                    @Override
                                    public void failure(VpnException error) {
                                        // unable to obtain VPNPermission
                                    }
                                });
                            }
                        }

                        // A failed state query is ignored, so the tap has no visible effect.
                        @Override
                        public void failure(VpnException error) {

                        }
                    });
                }
            });
        } else {
            // Requests an ad even though none was shown, so later actions can be gated.
            loadInterstitialAd();

            // Unlike the ad-gated branch, this stopCallback checks login and starts directly after
            // a single stop.
            CompletableCallback stopCallback = new CompletableCallback() {
                @Override
                public void complete() {
                    ((VpnSdkImpl) VpnSdk.getInstance()).backend.isLoggedIn(new Callback<Boolean>() {
                        @Override
                        public void success(Boolean isVPNPermissionAllowed) {
                            if (isVPNPermissionAllowed) {
                                showToast("Connecting to Fast VPN Server... ");
                                List<String> bypassDomains = new LinkedList<>();
                                bypassDomains.add("*facebook.com");
                                bypassDomains.add("*wtfismyip.com");
                                VpnControl vpn = ((VpnSdkImpl) VpnSdk.getInstance()).vpn;
                                SessionConfig.Builder sessionBuilder = new SessionConfig.Builder();
                                sessionBuilder.reason = "m_ui";
                                sessionBuilder.virtualLocation = "nl";
                                TrafficRule bypassRule = TrafficRule.Builder.bypass().fromDomains(bypassDomains);
                                sessionBuilder.rules.add(bypassRule);
                                vpn.start(sessionBuilder.build(), new CompletableCallback() {
                                    @Override
                                    public void complete() {
                                    }

                                    @Override
                                    public void error(VpnException error) {
                                    }
                                });
                            } else {
                                Toast.makeText(Main3Activity.this, "Couldn't Connect", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void failure(VpnException error) {
                            // unable to obtain VPNPermission
                        }
                    });
                }

                @Override
                public void error(VpnException error) {
                    // On a stop error the code falls back to connectVpn with an empty
                    // selectedServer.
                    selectedServer = "";
                    connectVpn();
                }
            };
            // check if state already connected
            VpnSdk.getVpnState(new Callback<VpnState>() {

                @Override
                public void success(VpnState state) {
                    // A CONNECTED session is stopped first, and the new session is started from
                    // stopCallback.
                    if (state == VpnState.CONNECTED) {
                        // stop the running session first
                        VpnControl vpn = ((VpnSdkImpl) VpnSdk.getInstance()).vpn;
                        vpn.stop("m_ui", stopCallback);
                    } else {
                        ((VpnSdkImpl) VpnSdk.getInstance()).backend.isLoggedIn(new Callback<Boolean>() {
                            @Override
                            public void success(Boolean isVPNPermissionAllowed) {
                                if (isVPNPermissionAllowed) {
                                    List<String> bypassDomains = new LinkedList<>();
                                    bypassDomains.add("*facebook.com");
                                    bypassDomains.add("*wtfismyip.com");
                                    showToast("Connecting to Fast VPN Server... ");
                                    VpnControl vpn = ((VpnSdkImpl) VpnSdk.getInstance()).vpn;
                                    SessionConfig.Builder sessionBuilder = new SessionConfig.Builder();
                                    sessionBuilder.reason = "m_ui";
                                    sessionBuilder.virtualLocation = "nl";
                                    TrafficRule bypassRule = TrafficRule.Builder.bypass().fromDomains(bypassDomains);
                                    sessionBuilder.rules.add(bypassRule);
                                    vpn.start(sessionBuilder.build(), new CompletableCallback() {
                                        @Override
                                        public void complete() {
                                        }

                                        @Override
                                        public void error(VpnException error) {
                                        }
                                    });
                                } else {
                                    Toast.makeText(Main3Activity.this, "Couldn't Connect", Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void failure(VpnException error) {
                                // unable to obtain VPNPermission
                            }
                        });
                    }
                }

                @Override
                public void failure(VpnException error) {

                }
            });
        }

    }

    /**
     * Opens a dialog of six fixed regions and connects to the chosen one through connectToCountry.
     * The ad gate applies once before the dialog opens and again on its start button, so an ad can
     * be involved twice in one flow.
     */
    public void StartFreeServer(View view) {

        if (interstitialAd != null && interstitialAd.a()) {
            interstitialAd.a_5.d();
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void a() {
                    // Requests the next ad before the dialog is built, so the start button's own
                    // gate can use it.
                    loadInterstitialAd();
                    final AlertDialog alertDialog = new AlertDialog.Builder(Main3Activity.this, R.style.SuperTheme2).create();
                    LayoutInflater inflater = Main3Activity.this.getLayoutInflater();
                    View dialogView = inflater.inflate(R.layout.select_free_server, null);
                    alertDialog.setView(dialogView);

                    final RadioGroup radioGroup = (RadioGroup) dialogView.findViewById(R.id.radio_fm_100);
                    // The first radio child is checked before the listener is attached, so its
                    // code is set here as well.
                    final RadioButton train = (RadioButton) radioGroup.getChildAt(0);
                    train.setChecked(true);
                    freeServerCode = "tr";

                    // Maps each radio id to a region code, and the default case keeps the previous
                    // value. For example, checking the India row sets "in", and pressing start
                    // then calls connectToCountry("in").
                    radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(RadioGroup radioGroup, int i) {
                            switch (i) {
                                case R.id.turkey:
                                    freeServerCode = "tr";
                                    break;
                                case R.id.india:
                                    freeServerCode = "in";
                                    break;
                                case R.id.romania:
                                    freeServerCode = "ro";
                                    break;

                                case R.id.ukraine:
                                    freeServerCode = "ua";
                                    break;
                                case R.id.mexico:
                                    freeServerCode = "mx";
                                    break;
                                case R.id.brazil:
                                    freeServerCode = "br";
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
                    // On press, the second ad gate decides whether the connection and the
                    // dismissal run now or in the listener's a() callback.
                    Button mStartconnect = (Button) dialogView.findViewById(R.id.start_free_server);
                    mStartconnect.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (interstitialAd != null && interstitialAd.a()) {
                                interstitialAd.a_5.d();
                                interstitialAd.setAdListener(new AdListener() {
                                    @Override
                                    public void a() {
                                        connectToCountry(freeServerCode);
                                        alertDialog.dismiss();
                                        loadInterstitialAd();
                                    }
                                });
                            } else {
                                loadInterstitialAd();
                                connectToCountry(freeServerCode);
                                alertDialog.dismiss();
                            }
                        }
                    });
                    alertDialog.show();
                }
            });
        } else {
            // Same dialog as the ad-gated branch, opened at once after requesting the next ad.
            loadInterstitialAd();
            final AlertDialog alertDialog = new AlertDialog.Builder(Main3Activity.this, R.style.SuperTheme2).create();
            LayoutInflater inflater = Main3Activity.this.getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.select_free_server, null);
            alertDialog.setView(dialogView);

            final RadioGroup radioGroup = (RadioGroup) dialogView.findViewById(R.id.radio_fm_100);
            // The first child is checked before the listener is attached, so freeServerCode is set
            // by hand to match it.
            final RadioButton train = (RadioButton) radioGroup.getChildAt(0);
            train.setChecked(true);
            freeServerCode = "tr";

            // Keeps freeServerCode in step with the checked row. An id missing from the switch
            // leaves the code unchanged.
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    switch (i) {
                        case R.id.turkey:
                            freeServerCode = "tr";
                            break;
                        case R.id.india:
                            freeServerCode = "in";
                            break;
                        case R.id.romania:
                            freeServerCode = "ro";
                            break;

                        case R.id.ukraine:
                            freeServerCode = "ua";
                            break;
                        case R.id.mexico:
                            freeServerCode = "mx";
                            break;
                        case R.id.brazil:
                            freeServerCode = "br";
                            break;
                        default:
                            break;
                    }
                }
            });
            // Gated like the other branch: the connection and the dismissal move into the ad
            // callback when interstitialAd.a() is true.
            Button mStartconnect = (Button) dialogView.findViewById(R.id.start_free_server);
            mStartconnect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (interstitialAd != null && interstitialAd.a()) {
                        interstitialAd.a_5.d();
                        interstitialAd.setAdListener(new AdListener() {
                            @Override
                            public void a() {
                                connectToCountry(freeServerCode);
                                alertDialog.dismiss();
                                loadInterstitialAd();
                            }
                        });
                    } else {
                        loadInterstitialAd();
                        connectToCountry(freeServerCode);
                        alertDialog.dismiss();
                    }
                }
            });
            alertDialog.show();
        }

    }

    /**
     * Request code 1 comes from CountryList and carries the "result" extra, and request code 2
     * comes from the favourite picker and carries "fav_result". Other request codes are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                // The extra is read only under RESULT_OK, and the country code is passed on
                // unchanged to connectToCountry.
                String result = data.getStringExtra("result");

                // The connection waits for the ad listener's a() callback when interstitialAd.a()
                // is true; otherwise it runs at once.
                if (interstitialAd != null && interstitialAd.a()) {
                    interstitialAd.a_5.d();
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void a() {
                            loadInterstitialAd();
                            connectToCountry(result);
                        }
                    });
                } else {
                    loadInterstitialAd();
                    connectToCountry(result);
                }
            }
            // A cancelled pick only shows a toast, and the current session is left as it is.
            if (resultCode == RESULT_CANCELED) {
                showToast("No Country Selected");
            }
        }
        if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                String fav = data.getStringExtra("fav_result");
                // apply() writes asynchronously, but FavouriteCountryList reads the preferences
                // right after it, which returns the new value from the in-memory copy.
                editor = getSharedPreferences("fav_country_pref", MODE_PRIVATE).edit();
                editor.putString("fav_country_pref", fav);
                editor.apply();
                showToast("Favourite Server Added");
                // Reopens the favourite dialog so the newly saved region and the connect button
                // appear at once.
                FavouriteCountryList();
            }
            if (resultCode == RESULT_CANCELED) {
                showToast("No Country Selected");
            }
        }
    }


    /**
     * Builds the dialog without showing it. It can be cancelled with back or a touch outside, and
     * its transparent window background leaves only progress_layout visible.
     */
    public void showProgressDialog() {
        View customView = LayoutInflater.from(Main3Activity.this).inflate(R.layout.progress_layout, null);
        progressDialog = new AlertDialog.Builder(Main3Activity.this).create();
        progressDialog.setView(customView);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(true);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    }

    // Requests a new interstitial unless one is already loading or loaded.
    public void loadInterstitialAd() {
        if (!interstitialAd.b()) {
            if (!interstitialAd.a()) {
                AdRequest adRequest = new AdRequest.Builder().build();
                interstitialAd.a_5.a(adRequest.a);
            }
        }
    }

    /**
     * Opens Main4Activity with request code 1, and the chosen code comes back in onActivityResult.
     */
    public void CountryList(View view) {
        Intent intent = new Intent(this, Main4Activity.class);
        startActivityForResult(intent, 1);
    }

    /**
     * Works as a toggle. A CONNECTED session is only stopped, because stopCallback is empty and
     * nothing restarts it; any other state starts a session at selectedServer. A false login
     * result does nothing and shows no toast.
     */
    public void StartVPNMain(View view) {

        CompletableCallback stopCallback = new CompletableCallback() {
            @Override
            public void complete() {

            }

            @Override
            public void error(VpnException error) {

            }
        };
        // check if state already connected
        VpnSdk.getVpnState(new Callback<VpnState>() {

            @Override
            public void success(VpnState state) {
                if (state == VpnState.CONNECTED) {
                    // stop the running session
                    VpnControl vpn = ((VpnSdkImpl) VpnSdk.getInstance()).vpn;
                    vpn.stop("m_ui", stopCallback);
                } else {
                    ((VpnSdkImpl) VpnSdk.getInstance()).backend.isLoggedIn(new Callback<Boolean>() {
                        @Override
                        public void success(Boolean isVPNPermissionAllowed) {
                            if (isVPNPermissionAllowed) {
                                List<String> bypassDomains = new LinkedList<>();
                                bypassDomains.add("*facebook.com");
                                bypassDomains.add("*wtfismyip.com");
                                VpnControl vpn = ((VpnSdkImpl) VpnSdk.getInstance()).vpn;
                                SessionConfig.Builder sessionBuilder = new SessionConfig.Builder();
                                sessionBuilder.reason = "m_ui";
                                // Uses selectedServer as it stands, which is "" unless other code
                                // assigns it.
                                sessionBuilder.virtualLocation = selectedServer;
                                TrafficRule bypassRule = TrafficRule.Builder.bypass().fromDomains(bypassDomains);
                                sessionBuilder.rules.add(bypassRule);
                                vpn.start(sessionBuilder.build(), new CompletableCallback() {
                                    @Override
                                    public void complete() {
                                    }

                                    @Override
                                    public void error(VpnException error) {
                                    }
                                });

                            }
                        }

                        @Override
                        public void failure(VpnException error) {
                            // unable to obtain VPNPermission
                        }
                    });
                }
            }

            @Override
            public void failure(VpnException error) {

            }
        });


    }

    /**
     * The passed state is not used. The code queries getVpnState again and draws the UI from that
     * answer instead.
     */
    @Override
    public void vpnStateChanged(final VpnState state) {
        VpnSdk.getVpnState(new Callback<VpnState>() {
            @Override
            public void success(VpnState vpnState) {
                switch (vpnState) {
                    // The three connecting states share one branch. It shows the progress dialog,
                    // disables connectImage and clears the server label.
                    case CONNECTING_CREDENTIALS:
                    case CONNECTING_PERMISSIONS:
                    case CONNECTING_VPN:
                        if (progressDialog != null) {
                            progressDialog.show();
                        }
                        stateText.setText(R.string.connecting);
                        connectImage.setEnabled(false);
                        connectButtonText.setText(R.string.connecting);
                        serverCountryText.setText("");
                        break;
                    // connectImage is re-enabled here and in the default branch, so it stays
                    // disabled only while a connecting state is reported.
                    case CONNECTED:
                        connectImage.setEnabled(true);
                        stateText.setText(R.string.connected);
                        connectImage.setImageResource(R.drawable.ic_disconnect);
                        connectButtonText.setText(R.string.disconnect);
                        if (progressDialog != null) {
                            progressDialog.hide();
                        }
                        // The country label is filled in asynchronously, after the status call
                        // returns.
                        VpnSdk.getStatus(new Callback<SessionInfo>() {
                            @Override
                            public void success(SessionInfo sessionInfo) {
                                // The server label comes from getCountry() when that is non-empty,
                                // otherwise from the first entry of getServers(). It falls back to an empty
                                // string when neither yields a value.
                                Credentials serverCredentials = sessionInfo.credentials;
                                // For example, a credentials country of "" with a first server
                                // country of "us" gives " : United States". If neither yields a
                                // value, Locale("", "") has an empty display country and the label
                                // reads " : ".
                                String server_name = "";
                                if (serverCredentials != null) {
                                    if (TextUtils.isEmpty(serverCredentials.getCountry())) {
                                        server_name = serverCredentials.getServers() == null
                                                || serverCredentials.getServers().size() <= 0 ?
                                                "" : serverCredentials.getServers().get(0).getCountry();
                                        if (server_name == null) {
                                            server_name = "";
                                        }
                                    } else {
                                        server_name = serverCredentials.getCountry();
                                        if (server_name == null) {
                                            server_name = "";
                                        }
                                    }
                                }
                                final Locale locale = new Locale("", server_name);
                                serverCountryText.setText(" : " + locale.getDisplayCountry());
                            }

                            @Override
                            public void failure(VpnException error) {
                                if (progressDialog != null) {
                                    progressDialog.hide();
                                }
                            }
                        });

                        // The "VPN Connected" toast is gated like the connect actions, so it may
                        // appear only in the ad listener's a() callback.
                        if (interstitialAd != null && interstitialAd.a()) {
                            interstitialAd.a_5.d();
                            interstitialAd.setAdListener(new AdListener() {
                                @Override
                                public void a() {
                                    showToast("VPN Connected");
                                    loadInterstitialAd();
                                }
                            });
                        } else {
                            loadInterstitialAd();
                            showToast("VPN Connected");
                        }


                        break;
                    // Every other VpnState resets the view to the disconnected look and hides the
                    // progress dialog.
                    default:
                        connectImage.setEnabled(true);
                        stateText.setText(R.string.disconnected);
                        connectImage.setImageResource(R.drawable.ic_connect);
                        connectButtonText.setText(R.string.connect);
                        serverCountryText.setText("");
                        if (progressDialog != null) {
                            progressDialog.hide();
                        }
                }
            }

            @Override
            public void failure(VpnException error) {
                if (progressDialog != null) {
                    progressDialog.hide();
                }
            }
        });

    }


    /**
     * The arguments are passed in swapped order, so rx lands in updateTrafficStats' download slot
     * and tx in its upload slot.
     */
    @Override
    public void onTrafficUpdate(long tx, long rx) {
        updateTrafficStats(rx, tx);
    }

    /**
     * Only the progress dialog reacts to errors here. The labels change when vpnStateChanged next
     * reports a state.
     */
    @Override
    public void vpnError(VpnException error) {
        if (progressDialog != null) {
            progressDialog.hide();
        }
    }

    /**
     * Region of the free picker's checked row; each opening of the dialog resets it to "tr".
     */
    public String freeServerCode = "tr";

    /**
     * Shared by the free-region dialog, the country list result and the favourite dialog. The code
     * is used both as the virtual location and to build a Locale for the toasts. For example, "ro"
     * shows "Connecting to selected Server Romania", and a successful start then shows "Connected
     * to VPN Server RO", because getCountry() returns the upper-cased code.
     */
    public void connectToCountry(final String countryCode) {
        final Locale country = new Locale("", countryCode);

        // check if state already connected
        VpnSdk.getVpnState(new Callback<VpnState>() {
            @Override
            public void success(VpnState vpnState) {

                // A CONNECTED session is stopped first, and the new session starts from
                // stopCallback.complete().
                if (vpnState == VpnState.CONNECTED) {

                    CompletableCallback stopCallback = new CompletableCallback() {
                        @Override
                        public void complete() {
                            ((VpnSdkImpl) VpnSdk.getInstance()).backend.isLoggedIn(new Callback<Boolean>() {
                                @Override
                                public void success(Boolean isVPNPermissionAllowed) {
                                    if (isVPNPermissionAllowed) {
                                        showToast("Connecting to selected Server " + country.getDisplayCountry());
                                        List<String> bypassDomains = new LinkedList<>();
                                        bypassDomains.add("*facebook.com");
                                        bypassDomains.add("*wtfismyip.com");
                                        VpnControl vpn = ((VpnSdkImpl) VpnSdk.getInstance()).vpn;
                                        SessionConfig.Builder sessionBuilder = new SessionConfig.Builder();
                                        sessionBuilder.reason = "m_ui";
                                        sessionBuilder.virtualLocation = countryCode;
                                        TrafficRule bypassRule = TrafficRule.Builder.bypass().fromDomains(bypassDomains);
                                        sessionBuilder.rules.add(bypassRule);
                                        // In this stop-first path both start callbacks are empty.
                                        // Only the direct path below reports success or falls back
                                        // on error.
                                        vpn.start(sessionBuilder.build(), new CompletableCallback() {
                                            @Override
                                            public void complete() {
                                            }

                                            @Override
                                            public void error(VpnException error) {
                                            }
                                        });
                                    } else {
                                        Toast.makeText(Main3Activity.this, "Couldn't Connect", Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void failure(VpnException error) {

                                }
                            });
                        }

                        // If the stop fails, the code does not retry this region. It clears
                        // selectedServer and calls connectVpn instead.
                        @Override
                        public void error(VpnException error) {
                            selectedServer = "";
                            connectVpn();
                        }
                    };
                    // stop the running session first
                    VpnControl vpn = ((VpnSdkImpl) VpnSdk.getInstance()).vpn;
                    vpn.stop("m_ui", stopCallback);
                } else {
                    ((VpnSdkImpl) VpnSdk.getInstance()).backend.isLoggedIn(new Callback<Boolean>() {
                @Override
                public void success(Boolean isVPNPermissionAllowed) {
                    if (isVPNPermissionAllowed) {
                        showToast("Connecting to selected Server " + country.getDisplayCountry());

                        List<String> bypassDomains = new LinkedList<>();
                        bypassDomains.add("*facebook.com");
                        bypassDomains.add("*wtfismyip.com");
                        VpnControl vpn = ((VpnSdkImpl) VpnSdk.getInstance()).vpn;
                        SessionConfig.Builder sessionBuilder = new SessionConfig.Builder();
                        sessionBuilder.reason = "m_ui";
                        sessionBuilder.virtualLocation = countryCode;
                        TrafficRule bypassRule = TrafficRule.Builder.bypass().fromDomains(bypassDomains);
                        sessionBuilder.rules.add(bypassRule);
                        // A start error falls back to connectVpn with an empty selectedServer, and
                        // success shows a toast with the upper-cased region code.
                        vpn.start(sessionBuilder.build(), new CompletableCallback() {
                            @Override
                            public void error(VpnException error) {
                                selectedServer = "";
                                connectVpn();
                            }
                            @Override
                            public void complete() {
                                showToast("Connected to VPN Server " + country.getCountry());
                            }
                        });
                    }
                }

                @Override
                public void failure(VpnException error) {
                    // unable to get permission
                }
            });
                }
            }

            @Override
            public void failure(VpnException error) {

            }
        });
    }

    /**
     * Each byte count is formatted on its own and then placed into the traffic_stats string, with
     * download first and upload second.
     */
    public void updateTrafficStats(long download, long upload) {
        String downloadData = c.d.b.b.b.l.d_2.a(download, false);
        String uploadData = c.d.b.b.b.l.d_2.a(upload, false);
        String tr = getResources().getString(R.string.traffic_stats, downloadData, uploadData);
        trafficStatsText.setText(tr);
    }

    /**
     * Any exception from startActivity, such as no app being able to handle the view intent, is
     * caught and reported with a toast.
     */
    public void openUrl(String url) {
        Intent myWebLink = new Intent(Intent.ACTION_VIEW);
        myWebLink.setData(Uri.parse(url));
        try {
            startActivity(myWebLink);
        } catch (Exception e) {
            Toast.makeText(this, "Link not found", Toast.LENGTH_LONG).show();

        }
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Registration matches the removal in onStop, so the views change only while the activity is
     * started.
     */
    @Override
    public void onStart() {
        super.onStart();
        VpnSdk.addVpnStateListener(this);
        VpnSdk.addTrafficListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        VpnSdk.removeVpnStateListener(this);
        VpnSdk.removeTrafficListener(this);
    }

    /**
     * The fallback called after stop or start errors, once selectedServer has been cleared. It
     * matches StartVPNMain except that a false login result shows a toast. If the session is still
     * CONNECTED, it only stops it and does not start a new one.
     */
    public void connectVpn() {

        final CompletableCallback stopCallback = new CompletableCallback() {
            @Override
            public void complete() {

            }

            @Override
            public void error(VpnException error) {

            }
        };
        VpnSdk.getVpnState(new Callback<VpnState>() {
            @Override
            public void success(VpnState state) {
                if (state == VpnState.CONNECTED) {
                    // stop the running session
                    VpnControl vpn = ((VpnSdkImpl) VpnSdk.getInstance()).vpn;
                    vpn.stop("m_ui", stopCallback);
                } else {
                    ((VpnSdkImpl) VpnSdk.getInstance()).backend.isLoggedIn(new Callback<Boolean>() {
                        @Override
                        public void success(Boolean isVPNPermissionAllowed) {
                            if (isVPNPermissionAllowed) {
                                List<String> bypassDomains = new LinkedList<>();
                                bypassDomains.add("*facebook.com");
                                bypassDomains.add("*wtfismyip.com");
                                VpnControl vpn = ((VpnSdkImpl) VpnSdk.getInstance()).vpn;
                                SessionConfig.Builder sessionBuilder = new SessionConfig.Builder();
                                sessionBuilder.reason = "m_ui";
                                // Callers set selectedServer to "" just before this method runs,
                                // so that value becomes the virtual location.
                                sessionBuilder.virtualLocation = selectedServer;
                                TrafficRule bypassRule = TrafficRule.Builder.bypass().fromDomains(bypassDomains);
                                sessionBuilder.rules.add(bypassRule);
                                vpn.start(sessionBuilder.build(), new CompletableCallback() {
                                    @Override
                                    public void complete() {
                                    }

                                    @Override
                                    public void error(VpnException error) {

                                    }
                                });
                            } else {
                                Toast.makeText(Main3Activity.this, "Couldn't Connect", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void failure(VpnException error) {
                            // unable to obtain VPNPermission
                        }
                    });
                }
            }

            @Override
            public void failure(VpnException error) {

            }
        });
    }

}
