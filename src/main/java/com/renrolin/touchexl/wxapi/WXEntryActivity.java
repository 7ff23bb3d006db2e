/*
 * Receives WeChat SDK callbacks and, after an accepted sign-in, trades the authorization code for
 * an access token. onCreate and onNewIntent pass each incoming intent to IWXAPI.handleIntent,
 * which calls back into onReq or onResp. onResp starts the token request for a successful sign-in
 * and then finishes the activity. The reply arrives on WeakActivityHandler on the main thread. It
 * opens LoginActivity or AccountSettingsActivity with the JSON text, depending on whether
 * UserSession already holds a login result.
 */
package com.renrolin.touchexl.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessWebview;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.valrevo.appset.AccountSettingsActivity;
import com.valrevo.login.LoginActivity;

import java.lang.ref.WeakReference;

import app.network.NetworkUtil;
import app.user.session.UserSession;

import app.date.PrefKeys;
import app.date.WindowStyler;

import org.json.JSONException;
import org.json.JSONObject;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    public IWXAPI api;

    /**
     * Holds the activity weakly so a pending network result cannot keep it alive. Messages that
     * arrive after the activity is collected use the application context instead.
     */
    public static class WeakActivityHandler extends Handler {

        public final WeakReference<WXEntryActivity> activityRef;

        private final Context appContext;

        public WeakActivityHandler(WXEntryActivity activity) {
            // Bound to the main looper, so handleMessage runs on the UI thread whatever thread
            // posts the network result.
            super(Looper.getMainLooper());
            activityRef = new WeakReference<>(activity);
            appContext = activity.getApplicationContext();
        }

        @Override
        public void handleMessage(Message msg) {
            // The activity is preferred while still reachable, but onResp finishes it right after
            // starting the request, so the reply may arrive after it is gone.
            Context activity = activityRef.get();
            if (activity == null) {
                activity = appContext;
            }
            // Case 1 is the same number onResp passes as the last argument to
            // NetworkUtil.startRequest; any other value is ignored.
            switch (msg.what) {
                case 1:
                    Bundle data = msg.getData();
                    try {
                        // A result that is not JSON, or none (a failed request), is only logged, and no screen opens.
                        JSONObject jsonObject = new JSONObject(data.getString("result", ""));
                        // A substring test on the serialized JSON: it passes if "access_token"
                        // appears anywhere, as a key or inside a value; an object without it opens
                        // no screen.
                        if (!TextUtils.isEmpty(jsonObject.toString()) && jsonObject.toString().contains("access_token")) {
                            Intent intent;
                            // With no login result in UserSession the token goes to LoginActivity;
                            // with one it goes to AccountSettingsActivity.
                            if (UserSession.INSTANCE.getLoginResult() == null) {
                                intent = new Intent(activity, LoginActivity.class);
                            } else {
                                intent = new Intent(activity, AccountSettingsActivity.class);
                            }
                            // Android requires NEW_TASK when starting an activity from a
                            // non-activity context, which is the case when activity fell back to
                            // appContext; SINGLE_TOP reuses the target if it is already on top.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            // The whole token response travels as one JSON string under the
                            // PrefKeys key, and the receiving screen must parse it back.
                            intent.putExtra(PrefKeys.INSTANCE.getUserInfoWechatKey(), jsonObject.toString());
                            activity.startActivity(intent);
                        }
                    } catch (JSONException e) {
                        Log.e("WXEntryActivity", e.getMessage());
                    }
                    break;
            }
        }

    }

    public WeakActivityHandler handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WindowStyler.INSTANCE.applyStyle(this, false);

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        // The handler has to exist before handleIntent runs, because onResp, reached through
        // handleIntent, passes it to NetworkUtil.
        handler = new WeakActivityHandler(this);
        try {
            Intent intent = getIntent();
            // Dispatches the launch intent to onReq or onResp; an exception from it is printed and
            // onCreate returns normally.
            api.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent when this instance is reused
        // instead of recreated.
        setIntent(intent);
        api.handleIntent(intent, this);
    }


    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Each numeric type is paired with the response class it is cast to here; the cast throws
        // ClassCastException if a response of that type is of another class.
        if (resp.getType() == 18) {
            SubscribeMessage.Resp subscribeMsgResp = (SubscribeMessage.Resp) resp;
            String text = String.format("openid=%s\ntemplate_id=%s\nscene=%d\naction=%s\nreserved=%s",
                    subscribeMsgResp.openId, subscribeMsgResp.templateID,
                    subscribeMsgResp.scene, subscribeMsgResp.action,
                    subscribeMsgResp.reserved);
        }

        if (resp.getType() == 19) {
            WXLaunchMiniProgram.Resp launchMiniProgramResp = (WXLaunchMiniProgram.Resp) resp;
            String text = String.format("openid=%s\nextMsg=%s\nerrStr=%s",
                    launchMiniProgramResp.openId, launchMiniProgramResp.extMsg,
                    launchMiniProgramResp.errStr);
        }

        if (resp.getType() == 26) {
            WXOpenBusinessView.Resp launchMiniProResp = (WXOpenBusinessView.Resp) resp;
            String text = String.format("openid=%s\nextMsg=%s\nerrStr=%s\nbusinessType=%s",
                    launchMiniProResp.openId,
                    launchMiniProResp.extMsg, launchMiniProResp.errStr,
                    launchMiniProResp.businessType);
        }


        if (resp.getType() == 25) {
            WXOpenBusinessWebview.Resp response = (WXOpenBusinessWebview.Resp) resp;
            String text = String.format("businessType=%d\nresultInfo=%s\nret=%d",
                    response.businessType, response.resultInfo, response.errCode);
        }


        // The cast relies on type 1 responses being SendAuth.Resp. Only an accepted sign-in carries a
        // code to exchange; a cancelled or denied one has none.
        if (resp.getType() == 1 && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            String code = ((SendAuth.Resp) resp).code;
            // Exchange the authorization code for an access token
            String getTokenUrl = String.format("https://api.weixin.qq.com/sns/oauth2/access_token?appid=%s&secret=%s&code=%s&grant_type=authorization_code",
                    "YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET", code);
            // The request URL carries the code from this response, and the handler receives the
            // outcome; nothing here waits for it.
            NetworkUtil.startRequest(handler, getTokenUrl, 1);
        }
        // Runs after every response type, so the activity closes as soon as a callback is handled,
        // and a pending token reply is left to the handler.
        finish();
    }

}
