/*
 * Pairs a class object and preferences with a mutable entity, initially null.
 */
package com.landedor.team.extenstions

import android.content.SharedPreferences

open class EntityProperty<T>(val clazz: Class<T>, val prefs: SharedPreferences) {

    var entity: T? = null

}
