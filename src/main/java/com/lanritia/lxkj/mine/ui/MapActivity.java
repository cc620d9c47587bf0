package com.lanritia.lxkj.mine.ui;

import com.lanritia.lxkj.main.ui.activity.MapSelectedAddressActivity;

/**
 * The map screen under the name AddressEditActivity starts: MapSelectedAddressActivity serves it
 * (its binding and layout included).
 */
public class MapActivity extends MapSelectedAddressActivity {
}
