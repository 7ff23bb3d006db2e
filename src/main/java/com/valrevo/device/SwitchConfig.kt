/*
 * Pairs an on or off flag with the switch it applies to, Spo2 or Stress.
 */
package com.valrevo.device

class SwitchConfig(val enabled: Boolean, val type: Type) : IData {

    enum class Type {
        Spo2,
        Stress
    }

}
