// Stand-in for DanmakuFlameMaster (com.github.ctiao:DanmakuFlameMaster, not served): the bullet-comment
// view type; the app only names it as a bound field's type.
package master.flame.danmaku.controller;

public interface IDanmakuView {
}
