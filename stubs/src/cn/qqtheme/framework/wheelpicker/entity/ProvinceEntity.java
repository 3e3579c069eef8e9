// Stand-in for AndroidPicker's WheelPicker (cn.qqtheme.framework:WheelPicker, not served): a province in
// the address data of an AddressPicker.
package cn.qqtheme.framework.wheelpicker.entity;

import java.util.ArrayList;
import java.util.List;

public class ProvinceEntity {
    private final String name;
    private final List<CityEntity> cityList = new ArrayList<>();

    public ProvinceEntity(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<CityEntity> getCityList() {
        return cityList;
    }
}
