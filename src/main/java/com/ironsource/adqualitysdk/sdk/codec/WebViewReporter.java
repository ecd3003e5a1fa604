/*
 * Extends the base reporter to tie each load event to the WebViews found under a target, tracked
 * through WebViewBridge sessions. Options holds the settings. reportWithSession picks or creates a
 * bridge, either one shared bridge or one per target kept in a WeakHashMap, configures it,
 * collects WebViews through the subclass's attachWebViews and the optional ViewProvider, records
 * them on the bridge and then emits the load event through the base class. When no WebViews are
 * present yet, or waitForLayout is set, a one-shot layout listener records them later.
 * flushSession, recordWebViews and getIdentifier read the bridge without a null check, so
 * reportWithSession must already have run for the target.
 */
package com.ironsource.adqualitysdk.sdk.codec;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONObject;

public abstract class WebViewReporter<T> extends BaseEventReporter {

  /**
   * Per-target bridges, used when config.perView is set; the weak keys let an entry go once its
   * target is no longer reachable elsewhere.
   */
  private Map<T, WebViewBridge> sessions;
  /**
   * Single bridge shared by all targets when perView is off.
   */
  private WebViewBridge session;
  private ViewProvider viewProvider;
  WebViewReporter<T>.Options config;

  /**
   * Settings read by reportWithSession and recordWebViews; each setter returns this so calls can
   * be chained, and the flags default to false.
   */
  public class Options {

    protected List<String> urls;
    private String sessionKey;
    private List<String> excludedEvents;
    private boolean perView;
    private boolean sendSession;
    private boolean asyncPost;
    private boolean logEvents;
    boolean waitForLayout;
    private boolean trackClicks;
    private boolean trackVisibility;
    private boolean useWebViews;

    public Options() {
      urls = new ArrayList<String>();
    }

    public final Options setTrackVisibility(boolean trackVisibility) {
      this.trackVisibility = trackVisibility;
      return this;
    }

    public final Options setPerView(boolean perView) {
      this.perView = perView;
      return this;
    }

    public final Options setAsyncPost(boolean asyncPost) {
      this.asyncPost = asyncPost;
      return this;
    }

    public final Options setSendSession(boolean sendSession) {
      this.sendSession = sendSession;
      return this;
    }

    public final Options setSessionKey(String sessionKey) {
      this.sessionKey = sessionKey;
      return this;
    }

    public final Options setExcludedEvents(List<String> excludedEvents) {
      this.excludedEvents = excludedEvents;
      return this;
    }

    public final Options setWaitForLayout(boolean waitForLayout) {
      this.waitForLayout = waitForLayout;
      return this;
    }

    public final Options setLogEvents(boolean logEvents) {
      this.logEvents = logEvents;
      return this;
    }

    public final Options setUseWebViews(boolean useWebViews) {
      this.useWebViews = useWebViews;
      return this;
    }

    public final Options setTrackClicks(boolean trackClicks) {
      this.trackClicks = trackClicks;
      return this;
    }

    /**
     * A null list is ignored and the current one is kept, so this setter never leaves urls null.
     */
    public final Options setUrls(List<String> urls) {
      if (urls != null) {
        this.urls = urls;
      }
      return this;
    }

  }

  public WebViewReporter(ViewProvider viewProvider) {
    sessions = new WeakHashMap<T, WebViewBridge>();
    config = new Options();
    this.viewProvider = viewProvider;
  }

  /**
   * Casts source to WebView before the base handling, so a non-WebView source fails here with
   * ClassCastException; the cast to T is unchecked.
   */
  @Override
  public final void reportLoad(JSONObject json, Object source, Object target) {
    super.reportLoad(json, (WebView) source, (T) target);
  }

  final void setViewProvider(ViewProvider viewProvider) {
    this.viewProvider = viewProvider;
  }

  final void setConfig(WebViewReporter<T>.Options config) {
    this.config = config;
  }

  void report(final T target, final String name) {
    reportWithSession(new JSONObject(), target, name);
  }

  final void reportWithSession(final JSONObject json, final T target, final String name) {
    // The session key is sent only when sendSession is on and the key is non-empty.
    boolean includeSession = config.sendSession && !TextUtils.isEmpty(config.sessionKey);

    WebViewBridge bridge;
    if (config.perView) {
      bridge = sessions.get(target);
    } else {
      bridge = session;
    }

    // A bridge is created once per target (perView) or once overall, and the delegate is attached
    // only at that moment.
    if (bridge == null) {
      bridge = createSession();
      if (config.perView) {
        sessions.put(target, bridge);
      } else {
        session = bridge;
      }

      bridge.addWebView(this.createDelegate());
    }

    // init and setName run on every call, so a later call applies the current Options and name to
    // an existing bridge.
    bridge.getDelegate();
    bridge.init(config.sessionKey, config.excludedEvents, includeSession, config.trackClicks, config.trackVisibility);
    bridge.setName(name);
    // Without WebView lookup, the load event goes out with a null source.
    if (!config.useWebViews) {
      super.reportLoad(json, null, target);
    } else {
      ArrayList<WebView> found = new ArrayList<>();
      this.attachWebViews(target, found);
      List candidates;
      if (viewProvider != null) {
        candidates = viewProvider.getViews(target);
      } else {
        candidates = new ArrayList();
      }

      final List<WebView> webViews = ReflectionLock.filterViews(found, candidates);
      // The listener removes itself on its first callback, so it fires once; it only records the
      // WebViews found at that point and emits no further load event.
      if (webViews.isEmpty() || config.waitForLayout) {
        View view = this.getView(target);
        if (view != null) {
          view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View changed, int left, int top, int right, int bottom,
                int oldLeft, int oldTop, int oldRight, int oldBottom) {
              changed.removeOnLayoutChangeListener(this);
              ArrayList<WebView> laidOut = new ArrayList<>();
              attachWebViews(target, laidOut);
              if (!laidOut.isEmpty()) {
                recordWebViews(target, laidOut);
              }
            }
          });
        }

        // When nothing is found yet, the event is sent with a null source right away. If WebViews
        // were found and waitForLayout is set, execution continues so they are also recorded now.
        if (webViews.isEmpty()) {
          super.reportLoad(json, null, target);
          return;
        }
      }

      // With asyncPost, the recording and the event run later through the main handler, using the
      // captured json and list. In both cases the first WebView serves as the event source.
      if (!config.asyncPost) {
        recordWebViews(target, webViews);
        super.reportLoad(json, webViews.get(0), target);
      } else {
        MainThreadPoster.getMainHandler().post(new Runnable() {
          @Override
          public void run() {
            recordWebViews(target, webViews);
            WebViewReporter.super.reportLoad(json, webViews.get(0), target);
          }
        });
      }

    }
  }

  void flushSession(T target) {
    WebViewBridge bridge;
    if (config.perView) {
      bridge = sessions.get(target);
    } else {
      bridge = session;
    }

    // Sends a visible event whose source is the WebView held by this target's bridge.
    this.reportVisible(new JSONObject(), bridge.getWebView(), target);
  }

  /**
   * Adds the WebViews to the target's bridge and, when logEvents is set, renames the bridge to the
   * hex hash of the first one, so a hash of 255 becomes "ff". webViews must be non-empty, which
   * both callers check.
   */
  private void recordWebViews(T target, final List<WebView> webViews) {
    WebViewBridge bridge;
    if (config.perView) {
      bridge = sessions.get(target);
    } else {
      bridge = session;
    }

    bridge.addWebViews(webViews);
    if (config.logEvents) {
      WebViewBridge named;
      if (config.perView) {
        named = sessions.get(target);
      } else {
        named = session;
      }

      named.setName(Integer.toHexString(webViews.get(0).hashCode()));
    }
  }

  /**
   * Takes the identifier from the bridge chosen by the current perView setting.
   */
  @Override
  protected final String getIdentifier(Object target) {
    return (config.perView ? sessions.get(target) : session).getIdentifier(target);
  }

  /**
   * reportWithSession calls this once for each new bridge.
   */
  abstract WebViewBridge createSession();

  /**
   * Root view watched for layout changes; a null return skips the listener.
   */
  abstract View getView(T target);

  /**
   * Attached to a bridge only when that bridge is first created.
   */
  abstract ReportSink<WebView, T> createDelegate();

  /**
   * Fills webViews with those found under target; called at report time and again after a layout
   * change.
   */
  abstract void attachWebViews(T target, List<WebView> webViews);

}
