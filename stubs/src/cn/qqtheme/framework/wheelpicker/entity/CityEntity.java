// Stand-in for AndroidPicker's WheelPicker (cn.qqtheme.framework:WheelPicker, not served): a city in
// the address data of an AddressPicker.
package cn.qqtheme.framework.wheelpicker.entity;

import java.util.ArrayList;
import java.util.List;

public class CityEntity {
    private final String name;
    private final List<CountyEntity> countyList = new ArrayList<>();

    public CityEntity(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<CountyEntity> getCountyList() {
        return countyList;
    }
}
