/*
 * Handles Firebase Cloud Messaging callbacks. A refreshed token is always stored in preferences,
 * and is also uploaded with the stored user id when that id is present; the upload runs on the io
 * scheduler and its result is ignored. Each incoming message with a notification part becomes a
 * system notification that opens ProActivity. Every notification uses id 0, so a new one replaces
 * any earlier one still shown.
 */
package com.quabetra.ja.loan.tz.act;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.quabetra.ja.loan.tz.MyApp;
import com.quabetra.ja.loan.tz.R;
import com.quabetra.ja.loan.tz.net.GHResponse;
import com.quabetra.ja.loan.tz.net.RetrofitClient;
import com.quabetra.ja.loan.tz.obj.SmpObj;
import com.quabetra.ja.loan.tz.obj.PostBody;

public class CFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String token) {
        // The upload is sent only for a non-empty stored userId.
        if (!TextUtils.isEmpty(MyApp.prefs.getString("userId", ""))) {
            // the upload result is ignored
            Observer<GHResponse<SmpObj>> resultCallback = new Observer<GHResponse<SmpObj>>() {
                @Override
                public void onNext(GHResponse<SmpObj> response) {

                }

                @Override
                public void onComplete() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onSubscribe(Disposable disposable) {

                }
            };
            PostBody postBody = new PostBody();
            postBody.setUserId(MyApp.prefs.getString("userId", ""));
            postBody.setFcmToken(token);
            RetrofitClient.getInstance().getApi().uploadFcmToken(postBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(resultCallback);
        }
        // The token is stored under "ftk" after any upload is started, so it is stored whether or
        // not a user id exists or the request succeeds.
        MyApp.prefs.edit().putString("ftk", token).apply();
    }

    public final void showNotification(RemoteMessage message) {
        // Messages with no notification part are dropped here.
        if (message.getNotification() == null) return;
        String channelId = message.getNotification().getChannelId();
        // A missing channel id falls back to fcm_default, the same id that is then created as a
        // channel below.
        if (TextUtils.isEmpty(channelId)) {
            channelId = "fcm_default";
        }
        Intent intent = null;
        // Both branches target ProActivity, so an "intent" key equal to "message" does not change
        // where the tap leads.
        for (String key : message.getData().keySet()) {
            Object value = message.getData().get(key);
            if (key.equals("intent") && value.equals("message")) {
                intent = new Intent(this, ProActivity.class);
            }
        }
        if (intent == null) {
            intent = new Intent(this, ProActivity.class);
        }
        // CLEAR_TOP brings an existing ProActivity forward and closes activities above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = null;
        // FLAG_IMMUTABLE is set on all versions; from Android 12 (S) the existing PendingIntent
        // with request code 0 is updated, while older versions make it usable once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        }

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.mipmap.logo)
                        .setContentTitle(message.getNotification().getTitle())
                        .setContentText(message.getNotification().getBody())
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists leaves its importance as it was, so
            // calling this for each message keeps the first settings.
            NotificationChannel channel = new NotificationChannel(channelId,
                    "title",
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        notificationManager.notify(0, notificationBuilder.build());

    }


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        if (remoteMessage != null) {
            showNotification(remoteMessage);
        }

    }
}
