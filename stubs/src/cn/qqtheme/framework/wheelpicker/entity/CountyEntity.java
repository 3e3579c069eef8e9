// Stand-in for AndroidPicker's WheelPicker (cn.qqtheme.framework:WheelPicker, not served): a county in
// the address data of an AddressPicker.
package cn.qqtheme.framework.wheelpicker.entity;

public class CountyEntity {
    private final String name;

    public CountyEntity(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
