// Stand-in for Firebase's AnalyticsConnector (the stand-in has no analytics behind it).
package d.f.d.l.a;

public interface a_2 {
}
