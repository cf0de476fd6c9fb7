/*
 * Tests UrlManager's argument parsing and its key-to-URL lookups. The singleton is configured
 * repeatedly across tests and keeps every registered key, so each test uses keys of its own. URLs
 * come from either an absolute base or classpath resources under data/.
 */
package com.torteria.eads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.net.MalformedURLException;

import org.junit.Test;

/**
 * The instance is a singleton shared with the other tests, so these only register keys of their own.
 */
public class UrlManagerTest {

	@Test
	public void configuredAbsolutePathAndJarredPathGiveUrls() throws MalformedURLException {
		UrlManager manager = UrlManager.getInstance();
		// "-DEBUG" sets a static flag, and "-PATH key base ABSOLUTE" registers a base that is
		// joined to names with "/".
		manager.configure(new String[]{"-DEBUG", "-PATH", "TEST_IMAGE", "file:/tmp/img", "ABSOLUTE"});
		assertTrue(UrlManager.getDebug());
		assertEquals("file:/tmp/img/a.png", manager.getUrl("TEST_IMAGE", "a.png").toString());

		assertNotNull(manager.getUrl(UrlManager.TEXTURE, "background.jpg"));
		assertEquals(UrlManager.class.getClassLoader().getResource("data/texture/background.jpg"),
				manager.getUrl(UrlManager.TEXTURE, "background.jpg"));
		// A leading slash on the name makes no difference, and TEXTURE gives the same URL as ROOT
		// with "data/texture/" prefixed.
		assertEquals(manager.getUrl(UrlManager.TEXTURE, "background.jpg"), manager.getUrl(UrlManager.TEXTURE, "/background.jpg"));
		assertEquals(manager.getUrl(UrlManager.TEXTURE, "background.jpg"), manager.getUrl(UrlManager.ROOT, "data/texture/background.jpg"));
	}

	@Test
	public void exeDirBecomesFileUrlWithForwardSlashes() throws MalformedURLException {
		// "-P" is a short form of "-PATH", and %EXEDIR% is replaced by this property with its
		// backslashes turned into forward slashes.
		System.setProperty("launch4j.exedir", "\\opt\\app");
		try {
			UrlManager.getInstance().configure(new String[]{"-P", "TEST_EXEDIR", "%EXEDIR%/img", "ABSOLUTE"});
		} finally {
			System.clearProperty("launch4j.exedir");
		}
		assertEquals("file:/opt/app/img/a.png", UrlManager.getInstance().getUrl("TEST_EXEDIR", "a.png").toString());
	}

	@Test
	public void badOptionsThrowAndUnknownKeyGivesNull() throws MalformedURLException {
		// Each missing trailing argument makes configure throw ArrayIndexOutOfBoundsException.
		String[][] incomplete = {{"-PATH"}, {"-PATH", "TEST_BAD"}, {"-PATH", "TEST_BAD", "file:/tmp"}};
		for(String[] args : incomplete){
			try {
				UrlManager.getInstance().configure(args);
				fail("no exception for " + args.length + " arguments");
			} catch (ArrayIndexOutOfBoundsException expected) {
			}
		}
		try {
			// The type is case-sensitive, so "jarred" is rejected.
			UrlManager.getInstance().configure(new String[]{"-PATH", "TEST_BAD", "file:/tmp", "jarred"});
			fail("lower-case type accepted");
		} catch (IllegalArgumentException expected) {
		}
		// Since every configure call above threw, TEST_BAD is never registered and its lookup
		// gives null.
		assertNull(UrlManager.getInstance().getUrl("TEST_BAD", "a.png"));
	}
}
