// Stand-in for AndroidPicker's WheelPicker (cn.qqtheme.framework:WheelPicker, not served): told the
// address picked in an AddressPicker (county may be null).
package cn.qqtheme.framework.wheelpicker.contract;

import cn.qqtheme.framework.wheelpicker.entity.CityEntity;
import cn.qqtheme.framework.wheelpicker.entity.CountyEntity;
import cn.qqtheme.framework.wheelpicker.entity.ProvinceEntity;

public interface OnAddressSelectedListener {
    void onItemSelected(ProvinceEntity province, CityEntity city, CountyEntity county);
}
