package com.pritetra.lib_base.base_eventbuss;

/**
 *           * @describe 登录或者选择技能后，得到JPush的标签成功
 *           <p>
 */

public class JPushTagSucByLoginOrSkillEvent {
}
