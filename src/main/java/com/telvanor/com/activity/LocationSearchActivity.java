/*
 * Lets the user pick an address from map point-of-interest search results and returns it to the
 * caller. On start it requests a single high-accuracy location fix. A successful fix stores the
 * city, saves it to shared preferences, and searches using the reverse-geocoded address as the
 * keyword. After that, each edit of the keyword box starts a new search without the city limit.
 * Every search replaces the shared query field, and the result callback only rebuilds the list for
 * the matching query.
 */
package com.telvanor.com.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.telvanor.com.R;
import com.telvanor.com.adapter.PoiKeywordSearchAdapter;
import com.telvanor.com.base.BaseActivity;
import com.telvanor.com.bean.PoiAddressBean;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 地址搜索
 */

public class LocationSearchActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener {


	/**
	 * The query most recently sent. onPoiSearched compares each result's query with it, so replies
	 * to replaced searches are dropped.
	 */
	private PoiSearch.Query query;


	private PoiResult poiResult;
	/**
	 * Search keyword read by doSearchQuery. It is set from the located address or from the text
	 * typed in the edit box.
	 */
	private String keyWord = "";
	private int currentPage = 0;
	private PoiSearch poiSearch;
	/**
	 * City limit passed to the query: the located city after a fix, and an empty string after any
	 * typed edit.
	 */
	private String city;

	private AMapLocationClient locationClient = null;
	private AMapLocationClientOption locationOption = null;

	@BindView(R.id.recyclerView)
	RecyclerView mRecyclerView;
	@BindView(R.id.edt_code)
	EditText mEt_keyword;
	/**
	 * Only the back button is bound here; it closes the screen without setting a result.
	 */
	@OnClick({R.id.iv_back})
	public void onClick(View view) {
	switch (view.getId()){
		case R.id.iv_back:
			finish();
	}

	}

	@Override
	protected void initData() {

	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_location_search;
	}

	@Override
	protected void initView() {
		// The list needs a layout manager before onPoiSearched sets an adapter on it.
		mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		initListener();
		initLocation();
	}
	/**
	 * Errors while creating or starting the client are only printed, so typed searches still work
	 * without a fix.
	 */
	private void initLocation() {
		try {
			//初始化client
			locationClient = new AMapLocationClient(this);

			locationClient.setLocationListener(locationListener);
			locationOption = getDefaultOption();
			//设置定位参数
			locationClient.setLocationOption(locationOption);
			// 启动定位
			locationClient.startLocation();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * With the one-shot option set below, this fires once per startLocation call. Its success
	 * branch seeds the first search.
	 */
	AMapLocationListener locationListener = new AMapLocationListener() {

		@Override
		public void onLocationChanged(AMapLocation loc) {
			if (null != loc) {
				//解析定位结果
				StringBuffer sb = new StringBuffer();
				//errorcode==0代表定位成功，其他的为定位失败
				if (loc.getErrorCode() == 0) {
					String longitudePoint = String.valueOf(loc.getLongitude());
					String latitudePoint = String.valueOf(loc.getLatitude());
					String address = loc.getAddress();
					// The first logged value keeps the first two characters of the area code and
					// appends four zeros, so 310115 becomes 310000. A null code or one shorter
					// than two characters logs an empty value.
					Log.i("#######定位成功====", sb.append("省    度    : " + (loc.getAdCode() != null && loc.getAdCode().length() >= 2 ? loc.getAdCode().substring(0,2)+"0000" : "")).append("经    度    : " + loc.getLongitude() + "\n")
							.append("纬    度    : " + loc.getLatitude() + "\n")
							.append("省            : " + loc.getProvince() + "\n")
							.append("市            : " + loc.getCity() + "\n")
							.append("城市编码 : " + loc.getCityCode() + "\n")
							.append("地    址    : " + loc.getAddress() + "\n").toString());

					// The located city and full address seed the first search, so nearby places
					// are listed before the user types anything.
					city = loc.getCity();
					keyWord = loc.getAddress();
					doSearchQuery();
					SharedPreferencesUtils.saveString(LocationSearchActivity.this,"city",loc.getCity());



				} else {
					Log.i("#######定位失败====", sb.append("定位失败" + "\n")
							.append("错误码:" + loc.getErrorCode() + "\n")
							.append("错误信息:" + loc.getErrorInfo() + "\n")
							.append("错误描述:" + loc.getLocationDetail() + "\n").toString());
				}

			} else {
				Log.i("#######定位失败#######", "loc is null");
			}
		}


	};
	/**
	 * Builds options for a one-shot, high-accuracy fix that includes a reverse-geocoded address,
	 * which the listener uses as the first keyword. The network timeout is 30000 ms.
	 */
	private AMapLocationClientOption getDefaultOption() {
		AMapLocationClientOption mOption = new AMapLocationClientOption();
		//设置定位模式为高精度
		mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
		//不优先使用gps
		mOption.setGpsFirst(false);
		//设置网络请求超时时间
		mOption.setHttpTimeOut(30000);
		//设置定位间隔
		mOption.setInterval(3000);
		//返回逆地理地址信息
		mOption.setNeedAddress(true);
		//单次定位
		mOption.setOnceLocation(true);
		//不等待wifi刷新
		mOption.setOnceLocationLatest(false);
		//设置网络请求的协议为HTTP
		AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
		//不使用传感器
		mOption.setSensorEnable(false);
		//开启wifi扫描
		mOption.setWifiScan(true);
		//使用缓存定位
		mOption.setLocationCacheEnable(true);
		//逆地理信息使用默认语言
		mOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);
		return mOption;
	}





	/**
	 * 监听
	 */
	private void initListener() {
		mEt_keyword.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Each keystroke triggers a search. Clearing the box only shows a hint and leaves
				// the last list on screen.
				keyWord = String.valueOf(s);
				if ("".equals(keyWord)) {
					ToastUtil.toastShortMessage("入搜索关键字");
					return;
				} else {
					// Typed searches drop the city taken from the location fix, so the query is no
					// longer limited to it.
					city = "";
					doSearchQuery();
				}
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

	}

	/**
	 * 开始查询
	 */
	protected void doSearchQuery() {
		// Every call restarts at page 0 with a new query of at most 50 items; no later page is
		// ever requested.
		currentPage = 0;
		query = new PoiSearch.Query(keyWord, "", city);// 第一个参数表示关键字，第二个参数表示poi搜索类型，第三个参数表示城市区号或者城市名
		query.setPageSize(50);// 设置每页最多返回多少条poiitem
		query.setPageNum(currentPage);// 设置查询页码
		try {
			poiSearch = new PoiSearch(this, query);
		} catch (AMapException e) {
			e.printStackTrace();
			// If the search object can't be built, the method ends here and the previous list
			// stays shown.
			return;
		}
		poiSearch.setOnPoiSearchListener(this);
		poiSearch.searchPOIAsyn();
	}

	@Override
	public void onPoiSearched(PoiResult result, int rCode) {
		// Only code 1000 is handled as success; any other code is toasted as a bare number.
		if (rCode == 1000) {
			if (result != null && result.getQuery() != null) {// 搜索poi的结果
				// A newer keystroke has already replaced query, so a slower reply for an older
				// keyword fails this check and is ignored.
				if (result.getQuery().equals(query)) {// 是否是同一条
					poiResult = result;
					List<PoiAddressBean> addressBeans = new ArrayList<>();
					List<PoiItem> poiItems = poiResult.getPois();// 取得第一页的poiitem数据，页数从数字0开始
					List<SuggestionCity> suggestionCities = poiResult
							.getSearchSuggestionCitys();// 当搜索不到poiitem数据时，会有搜索关键字附近的相关城市

					// The opt-out entry goes at the top unless the list already starts with it. An
					// empty result still gets it, so the list always has at least one row.
					if (poiItems.isEmpty() || !"不显示位置".equals(poiItems.get(0).getTitle())) {
						poiItems.add(0, new PoiItem("", null, "不显示位置", ""));//添加不显示位置
					}

					for (PoiItem poiItem : poiItems) {
						String title = poiItem.getTitle(); //返回poi标题名
						// Items without coordinates, including the inserted opt-out entry, become
						// beans that carry only the title.
						if (poiItem.getLatLonPoint() != null && title != null) {
							LatLonPoint point = poiItem.getLatLonPoint(); //返回poi经纬度对象
							double lon = point.getLongitude();//获取经度
							double lat = point.getLatitude(); //获取纬度
							String detail = poiItem.getSnippet(); //获取poi的地址

							String Province = poiItem.getProvinceName();    //返回poi的省
							String cityName = poiItem.getCityName();        //返回poi的城市
							String adName = poiItem.getAdName();    //返回poi的区域/县

							addressBeans.add(new PoiAddressBean(String.valueOf(lon), String.valueOf(lat), title, detail, Province, cityName, adName));
						} else {
							addressBeans.add(new PoiAddressBean(null, null, title, null, null, null, null));
						}
					}
					// Each accepted result replaces the adapter instead of updating the old one.
					PoiKeywordSearchAdapter adapter = new PoiKeywordSearchAdapter(this, addressBeans);
					mRecyclerView.setAdapter(adapter);
				}
			} else {
				ToastUtil.toastShortMessage("对不起，没有搜索到相关数据");
			}
		} else {
			ToastUtil.toastShortMessage(rCode + "");
		}
	}

	/**
	 * POI信息查询回调方法（根据id搜索POI信息）
	 */
	@Override
	public void onPoiItemSearched(PoiItem poiItem, int i) {

	}

	@Override
	protected void onDestroy() {
		// Releases the location client before the base teardown. Nulling the field stops a later
		// call from destroying it again.
		if (locationClient != null) {
			locationClient.onDestroy();
			locationClient = null;
		}
		super.onDestroy();
	}

	/**
	 * setText fires the text watcher, which starts one more search just before finish. The text is
	 * returned under "detailAddress" with RESULT_OK.
	 */
	public void setDetailAddress(String detailAddress) {
		mEt_keyword.setText(detailAddress);
		Intent intent = new Intent();
		intent.putExtra("detailAddress", detailAddress);
		setResult(RESULT_OK,intent);
		finish();
	}
}
