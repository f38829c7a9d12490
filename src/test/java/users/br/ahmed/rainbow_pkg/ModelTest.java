/*
 * Tests that turning a named model page off stops its code from running, that turning it on again
 * restores it, and that an unknown page name only prints a warning. A second test checks that
 * dvalue rounds to two decimals.
 */
package users.br.ahmed.rainbow_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Jobs 12 and 13: switching a model page off and on, and rounding. */
class ModelTest {
  @AfterEach
  void close() throws Exception { Program.closeAll(); }

  @Test
  void pagesSwitchOffAndOnAndAnUnknownPageIsOnlyReported() throws Exception {
    rainbow model = Program.start();
    // With the Init Page off, _initialize leaves b[0] at its default 5/3 even though b0 is 2.5.
    // Once the page is on again, b[0] becomes 2.5.
    model._setPageEnabled("Init Page", false);
    model.b0 = 2.5;
    model._initialize();
    assertEquals(5.0/3, model.b[0], 1e-12);
    model._setPageEnabled("Init Page", true);
    model._initialize();
    assertEquals(2.5, model.b[0]);

    double x1 = model.x1[0];
    // With the FixRel Page off, an update after the index change leaves x1 unchanged. With the
    // page on again, x1 is recomputed.
    model._setPageEnabled("FixRel Page", false);
    model.index = 1.5;
    model._simulation.update();
    assertEquals(x1, model.x1[0]);
    model._setPageEnabled("FixRel Page", true);
    model._simulation.update();
    assertNotEquals(x1, model.x1[0]);

    PrintStream out = System.out;
    ByteArrayOutputStream said = new ByteArrayOutputStream();
    System.setOut(new PrintStream(said, true));
    try {
      // The unknown name is reported on System.out. The later initialize with b0 = 3 shows that no
      // page was switched off by it.
      model._setPageEnabled("Nope", false);
    } finally {
      System.setOut(out);
    }
    assertTrue(said.toString().contains("_setPageEnabled() warning. Page not found: Nope"));
    model.b0 = 3;
    model._initialize();
    assertEquals(3, model.b[0]);
  }

  @Test
  void dvalueRoundsToTwoDecimalsHalfAwayFromZero() {
    rainbow model = Program.start();
    // 1.236 and -1.236 round to 1.24 and -1.24, symmetric about zero, while 1.234 rounds down to
    // 1.23.
    assertEquals(1.24, model.dvalue(1.236));
    assertEquals(-1.24, model.dvalue(-1.236));
    assertEquals(1.23, model.dvalue(1.234));
    assertEquals(0, model.dvalue(0));
  }
}
