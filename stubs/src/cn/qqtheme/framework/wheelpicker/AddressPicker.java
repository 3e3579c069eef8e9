// Stand-in for AndroidPicker's WheelPicker AddressPicker (cn.qqtheme.framework:WheelPicker, not served):
// a dialog at the bottom of the screen with province, city and county wheels and a confirm button that
// hands the picked address to the OnAddressSelectedListener. The library reads a full national address
// file; this stand-in carries a small built-in list (ADDRESSES).
package cn.qqtheme.framework.wheelpicker;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import cn.qqtheme.framework.wheelpicker.contract.OnAddressSelectedListener;
import cn.qqtheme.framework.wheelpicker.entity.CityEntity;
import cn.qqtheme.framework.wheelpicker.entity.CountyEntity;
import cn.qqtheme.framework.wheelpicker.entity.ProvinceEntity;

/**
 * Picks come only from the six provinces split out of ADDRESSES, not from a full national list,
 * and every city there names at least one county, so the confirm button always passes the listener
 * a county and never null.
 */
public class AddressPicker {
    /** province:city=county,county|city=...;province:... */
    private static final String ADDRESSES = "北京市:北京市=东城区,西城区,朝阳区,海淀区,丰台区;"
            + "上海市:上海市=黄浦区,徐汇区,长宁区,静安区,浦东新区;"
            + "广东省:广州市=越秀区,海珠区,天河区,白云区|深圳市=福田区,罗湖区,南山区,宝安区|东莞市=莞城街道,南城街道;"
            + "浙江省:杭州市=上城区,拱墅区,西湖区,滨江区|宁波市=海曙区,江北区,鄞州区;"
            + "江苏省:南京市=玄武区,秦淮区,鼓楼区|苏州市=姑苏区,吴中区,虎丘区;"
            + "四川省:成都市=锦江区,青羊区,金牛区,武侯区";

    private final Activity activity;
    private final List<ProvinceEntity> provinces = new ArrayList<>();
    private OnAddressSelectedListener listener;

    public AddressPicker(Activity activity) {
        this.activity = activity;
        for (String p : ADDRESSES.split(";")) {
            String[] pc = p.split(":");
            ProvinceEntity province = new ProvinceEntity(pc[0]);
            for (String c : pc[1].split("\\|")) {
                String[] cc = c.split("=");
                CityEntity city = new CityEntity(cc[0]);
                for (String county : cc[1].split(",")) city.getCountyList().add(new CountyEntity(county));
                province.getCityList().add(city);
            }
            provinces.add(province);
        }
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.listener = listener;
    }

    public void showAtBottom() {
        NumberPicker provinceWheel = new NumberPicker(activity);
        NumberPicker cityWheel = new NumberPicker(activity);
        NumberPicker countyWheel = new NumberPicker(activity);
        fill(provinceWheel, provinces.stream().map(ProvinceEntity::getName));
        fill(cityWheel, cityNames(0));
        fill(countyWheel, countyNames(0, 0));
        provinceWheel.setOnValueChangedListener((w, o, n) -> {
            fill(cityWheel, cityNames(n));
            fill(countyWheel, countyNames(n, 0));
        });
        cityWheel.setOnValueChangedListener((w, o, n) -> fill(countyWheel, countyNames(provinceWheel.getValue(), n)));

        LinearLayout wheels = new LinearLayout(activity);
        LinearLayout.LayoutParams weight = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        wheels.addView(provinceWheel, weight);
        wheels.addView(cityWheel, weight);
        wheels.addView(countyWheel, weight);
        Dialog dialog = new Dialog(activity);
        Button confirm = new Button(activity);
        confirm.setText("确定");
        confirm.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener == null) return;
            ProvinceEntity province = provinces.get(provinceWheel.getValue());
            CityEntity city = province.getCityList().get(cityWheel.getValue());
            listener.onItemSelected(province, city, city.getCountyList().get(countyWheel.getValue()));
        });
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        root.addView(confirm);
        root.addView(wheels);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    private static void fill(NumberPicker wheel, Stream<String> names) {
        String[] values = names.toArray(String[]::new);
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(values.length - 1);
        wheel.setDisplayedValues(values);
        wheel.setValue(0);
        wheel.setWrapSelectorWheel(false);
    }

    private List<CityEntity> cities(int province) {
        return provinces.get(province).getCityList();
    }

    private Stream<String> cityNames(int province) {
        return cities(province).stream().map(CityEntity::getName);
    }

    private Stream<String> countyNames(int province, int city) {
        return cities(province).get(city).getCountyList().stream().map(CountyEntity::getName);
    }
}
