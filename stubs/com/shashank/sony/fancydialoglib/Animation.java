// Stand-in for FancyAlertDialog's Animation.
package com.shashank.sony.fancydialoglib;

public enum Animation {
    POP
}
