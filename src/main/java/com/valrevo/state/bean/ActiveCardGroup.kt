/*
 * Declares an empty class with no fields, members or behaviour.
 */
package com.valrevo.state.bean

class ActiveCardGroup
