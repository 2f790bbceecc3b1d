/*
 * Stand-in for the support library's page-change listener (obfuscated name ax): told the page
 * selected in a ViewPager.
 */
package android.support.v4.view;

public interface ax {

	void a(int position);
}
