package im.toss.core.tracker

/**
 * 특정 검색, 결제 등의 이벤트를 등록합니다.
 *
 * @param eventName 이벤트명
 * @param params 이벤트 매개변수
 */
fun trackEvent(eventName: String, params: Map<String, Any?>?) =
  TrackEvent(eventName, params ?: mutableMapOf()).send()

/**
 * 특정 스테이트(state)를 등록합니다.
 * 브라우저의 히스토리처럼 작동하며,
 * 연이은 state 간에 'from_state' 파라미터를 자동 등록합니다.
 *
 * @param stateName 스테이트명
 * @param params 스테이트 추가 매개변수
 */
fun trackState(stateName: String, params: Map<String, Any?>?): Boolean {
  // A fresh map is used so that the from_state entry TrackState adds never lands in the caller's
  // map; null params add nothing.
  val builder = StateBuilder()
  builder.putParams(params)
  return TrackState(stateName, builder.params).send(false)
}
