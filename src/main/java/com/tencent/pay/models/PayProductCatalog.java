/*
 * Loads the payment configuration once per process: it reads hex text from an asset, DES-decrypts
 * it, and parses the JSON for the channel, the key and the product list. A lazily created
 * singleton holds the result, so the context from the first getInstance call is the one kept. When
 * logging is enabled, the decrypted text is also posted to a billing URL on a background thread
 * and the reply is logged.
 */
package com.tencent.pay.models;

import android.content.Context;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ads.Logger;
import app.config.ServerConfig;
import com.tencent.ads.util.NetUtil;
import com.tencent.pay.util.DesUtil;
import com.tencent.pay.util.NetworkAssetHelper;

public class PayProductCatalog {
	public class Product {
		public String productId;	//google商店中配置的id
		public String price;		//价格数
		
		/**
		 * Only productId and price are kept; the other fields are read just to confirm they exist.
		 * A missing field reports a config error, and any field after it stays null.
		 */
		public Product(JSONObject jo){
			try{
				jo.getString("point_id").trim();
				productId=jo.getString("productId").trim();
				price=jo.getString("price").trim();
				jo.getString("price_currency_code").trim();
				jo.getString("title").trim();
				jo.getString("description").trim();
			}catch(Exception e){
				e.printStackTrace();
				// Uses the enclosing catalog's context, so a Product can only be created from a
				// catalog instance.
				NetworkAssetHelper.getInstance().logError(context, "配置文件错误，缺少数据，请检查");
			}
			
		}
	}
	
	private ArrayList<String> productIds = null;
	private ArrayList<Product> goods = null;
	private String gpKey;
	private String rawConfig = "";
	private Context context;
	
	private String channel;		//  "GP":google
	public String getChannel() {
		return channel;
	}
	public ArrayList<String> getProductIds() {
		return productIds;
	}
	
	public ArrayList<Product> getGoods() {
		return goods;
	}
	
	public String getGpKey() {
		return this.gpKey;
	}
	
	private static PayProductCatalog instance = null;
	
	public static PayProductCatalog getInstance(Context context) {
		if (instance == null) {
			instance = new PayProductCatalog(context);
		}
		
		return instance;
	}

	private PayProductCatalog(Context activity) {
		context=activity;

		try{
			String config = NetworkAssetHelper.getInstance().readAssetText(activity);
			// The asset text is hex, turned into bytes and then decrypted with a fixed key.
			byte result[] = DesUtil.decryptDes(DesUtil.hexToBytes(config), "asdfwef5".getBytes());
			rawConfig = new String(result);
			Logger.info("计费信息：" + rawConfig);
			if (Logger.enabled) {
				new Thread() {
					public void run() {
						try {
							String dump = NetUtil.doPostJson(
									ServerConfig.getInstance().getBillingUrl(),
									rawConfig, context);
							JSONObject resp = new JSONObject(dump);
							Logger.info("计费信息：" + resp.toString());
							// A status of 1 in the reply means the config checked out; any other
							// reply is only logged.
							if (resp.has("status") && resp.getInt("status") == 1) {
								Logger.info("计费文件正确");
							}
						} catch (Exception e) {
							Logger.error(e);
						}
					}
				}.start();
			}
		}catch(Exception e){
			e.printStackTrace();
			Logger.info("计费信息：" + e.toString());
		}

		try {
			// If reading or decryption failed, rawConfig is still empty, so parsing throws and a
			// format error is reported.
			JSONObject rawdata = new JSONObject(rawConfig);

			if (rawdata.has("Channel")) {
				channel = rawdata.getString("Channel").trim();
			}

			
			if(rawdata.has("gpKey")){
				gpKey = rawdata.getString("gpKey");
				// Strips all whitespace from the key, so a key broken across lines becomes one
				// string.
				Pattern pat = Pattern.compile("\\s*|\t|\r|\n");
				Matcher mat = pat.matcher(gpKey);
				gpKey = mat.replaceAll("");
			}
			
			if(rawdata.has("gpGoodsData")){
				JSONArray gps=rawdata.getJSONArray("gpGoodsData");
				// Both lists stay null when gpGoodsData is absent or empty.
				if(gps!=null&&gps.length()>0){
					productIds = new ArrayList<String>();
					goods=new ArrayList<Product>();
					for(int i=0;i<gps.length();i++){
						JSONObject good=gps.getJSONObject(i);
						// productIds and goods are filled in step, so index i names the same
						// product in both.
						productIds.add(good.getString("productId").trim());
						goods.add(new Product(good));
					}
				}
			}
		}catch(JSONException e) {
			e.printStackTrace();
			NetworkAssetHelper.getInstance().logError(activity, "配置文件错误，格式不对，请检查");
		}
	}
	
}
