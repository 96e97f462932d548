/*
 * Maps the weather response onto a list of daily forecasts, of which only each day's pressure is
 * kept, as a string the caller must parse.
 */
package com.dalrerel.suqiaoqiao.bean;

import java.util.List;

/**
 * 天气预报, 只用到每日预报里的气压(百帕).
 */
public class Weather {

	List<Forecast> daily_forecast;

	public List<Forecast> getDaily_forecast() {
		return daily_forecast;
	}

	public void setDaily_forecast(List<Forecast> daily_forecast) {
		this.daily_forecast = daily_forecast;
	}

	public static class Forecast {
		String pres;

		public String getPres() {
			return pres;
		}

		public void setPres(String pres) {
			this.pres = pres;
		}
	}
}
