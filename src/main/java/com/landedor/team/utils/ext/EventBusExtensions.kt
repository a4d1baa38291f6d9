/*
 * Wraps LiveEventBus so callers subscribe and publish by string tag, with the event class taken
 * from the reified type parameter. Each observe helper builds one Observer and attaches that same
 * instance to every tag's channel, bound to the calling Activity or Fragment lifecycle. The sticky
 * variants also deliver the last value already posted on a tag. postEvent and postEventDelay send
 * a value to a single tag's channel.
 */
package com.landedor.team.utils.ext

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import com.jeremyliao.liveeventbus.LiveEventBus
import com.jeremyliao.liveeventbus.core.Observable

/**
 * 获取事件总线
 */
inline fun <reified EVENT> getEventObservable(tag: String): Observable<EVENT> {
  return LiveEventBus.get(tag, EVENT::class.java)
}

/**
 * 注册事件标签 并订阅事件
 */
inline fun <reified EVENT> AppCompatActivity.observeEvent(tags: Array<String>, noinline observer: (EVENT) -> Unit) {
  // One wrapper is shared across all tags, so the same lambda runs for an event on any of them; an
  // empty tags array registers nothing.
  val wrapper = Observer<EVENT> {
    observer(it)
  }
  tags.forEach {
    // The Activity is the LifecycleOwner, so the callback only fires while it is active and is
    // removed when it is destroyed.
    LiveEventBus.get(it, EVENT::class.java).observe(this, wrapper)
  }
}

/**
 * 注册事件标签 并订阅事件
 */
inline fun <reified EVENT> Fragment.observeEvent(tags: Array<String>, noinline observer: (EVENT) -> Unit) {
  val wrapper = Observer<EVENT> {
    observer(it)
  }
  tags.forEach {
    // The Fragment itself is the owner, not its viewLifecycleOwner, so the subscription follows
    // the Fragment's lifecycle rather than its view's.
    LiveEventBus.get(it, EVENT::class.java).observe(this, wrapper)
  }
}
/**
 * 注册事件标签 并订阅粘性事件
 */
inline fun <reified EVENT> AppCompatActivity.observeEventSticky(tags: Array<String>, noinline observer: (EVENT) -> Unit) {
  val wrapper = Observer<EVENT> {
    observer(it)
  }
  tags.forEach {
    LiveEventBus.get(it, EVENT::class.java).observeSticky(this, wrapper)
  }
}

/**
 * 注册事件标签 并订阅粘性事件
 */
inline fun <reified EVENT> Fragment.observeEventSticky(tags: Array<String>, noinline observer: (EVENT) -> Unit) {
  val wrapper = Observer<EVENT> {
    observer(it)
  }
  tags.forEach {
    LiveEventBus.get(it, EVENT::class.java).observeSticky(this, wrapper)
  }
}

/**
 * 发布事件标签
 */
fun <EVENT> postEvent(tag: String, event: EVENT) {
  LiveEventBus.get<EVENT>(tag).post(event)
}

/**
 * 发布延迟事件标签
 */
fun <EVENT> postEventDelay(tag: String, event: EVENT, delay: Long) {
  // The delay is in milliseconds and is handed unchanged to postDelay.
  LiveEventBus.get<EVENT>(tag).postDelay(event, delay)
}
