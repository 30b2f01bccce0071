package com.quabetra.ja.loan.tz.act;

import a8.a_2;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.renderscript.BaseObj;
import android.text.TextUtils;

import b8.b_2;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.quabetra.ja.loan.tz.MyApp;
import com.quabetra.ja.loan.tz.R;
import com.quabetra.ja.loan.tz.net.GHResponse;
import com.quabetra.ja.loan.tz.net.RetrofitClient;
import com.quabetra.ja.loan.tz.obj.PostBody;

import y7.i_2;

/**
 * Receives FCM tokens and messages, and shows each received message as a system notification.
 */
public class CFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void s(String token) {
        // The token is sent to the server only when a userId is stored. It is always saved locally
        // under "ftk", so it can be sent later.
        if (!TextUtils.isEmpty(MyApp.preferences.getString("userId", ""))) {
            // the upload result is ignored
            i_2<GHResponse<BaseObj>> resultCallback = new i_2<GHResponse<BaseObj>>() {
                @Override
                public void onNext(GHResponse<BaseObj> response) {

                }

                @Override
                public void onComplete() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onSubscribe(b_2 disposable) {

                }
            };
            PostBody postBody = new PostBody();
            postBody.setUserId(MyApp.preferences.getString("userId", ""));
            postBody.setFcmToken(token);
            RetrofitClient.getInstance().getApi().uploadFcmToken(postBody).j(o8.a_2.a()).e(a_2.a()).a(resultCallback);
        }
        MyApp.preferences.edit().putString("ftk", token).apply();
    }

    public final void showNotification(RemoteMessage message) {
        // Data-only messages carry no notification part and are ignored here.
        if (message.z() == null) return;
        String channelId = message.z().b();
        if (TextUtils.isEmpty(channelId)) {
            channelId = "fcm_default";
        }
        Intent intent = null;
        for (String key : message.y().keySet()) {
            Object value = message.y().get(key);
            // Both branches build the same intent, so this match on the "intent" key has no effect
            // on the result. A null value for the "intent" key would throw.
            if (key.equals("intent") && value.equals("message")) {
                intent = new Intent(this, ProActivity.class);
            }
        }
        if (intent == null) {
            intent = new Intent(this, ProActivity.class);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = null;
        // On S and above the PendingIntent is updated in place; below S it can be used only once.
        // Both are immutable, as S requires a mutability flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        }

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        y.i_2.e_2 notificationBuilder =
                new y.i_2.e_2(this, channelId)
                        .u(R.mipmap.logo)
                        .k(message.z().d())
                        .j(message.z().a())
                        .f(true)
                        .v(defaultSoundUri)
                        .i(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId,
                    "title",
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        // A fixed id of 0 means each new notification replaces the one shown before.
        notificationManager.notify(0, notificationBuilder.b());

    }


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        if (remoteMessage != null) {
            showNotification(remoteMessage);
        }

    }
}
