/*
 * Ties the broker connection to binding: each bind reads "company_id", connects BrokerManager with
 * it, and returns a binder whose send forwards messages to the broker. onDestroy stops the broker.
 */
package com.zalnolio.smartsdk.connect.xmpp;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.zalnolio.cchelper.broker.BrokerManager;
import com.zalnolio.cchelper.broker.BrokerMessage;
import com.zalnolio.cchelper.utils.Logger;

public class CChelperService extends Service {

	private String companyId;
	@Override
	public void onCreate() {
		logMessage("onCreate");
		super.onCreate();
	}

	@Override
	public void onStart(Intent intent, int startId) {
		logMessage("onStart");
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		logMessage("onStartCommand");
		// START_STICKY asks the system to recreate the service after it is killed.
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		logMessage("onDestroy");
		BrokerManager.getInstance().stop();
	}

	@Override
	public IBinder onBind(Intent intent) {
		logMessage("onBind");
		// A missing extra yields null, which is passed on to connect unchanged.
		companyId = intent.getStringExtra("company_id");

		connectBroker(companyId);
		return new ServiceBinder();
	}
	
	private void connectBroker(String id){
		Logger.d("connect broker " + id);
		BrokerManager.getInstance().connect(id);
	}

	private void logMessage(String msg) {
		Log.d("svctag", msg);
	}

	class ServiceBinder extends Binder {

		public void send(BrokerMessage message) {
			BrokerManager.getInstance().send(message);
		}
	}


}
