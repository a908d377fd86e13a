/*
 * Checks BlankSelectionCalculationApp from order XML to a PNG of the frame, locating the blue
 * eye-origin square by its pixel position. The first test publishes the JAX-WS service on a free
 * local port and posts a raw SOAP envelope, while the others call doCalculations directly. No
 * orders and malformed XML must both give null, and the logged MSU is read back by capturing
 * System.err.
 */
package asia.eyetrack.routing.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.xml.ws.Endpoint;

import org.junit.Test;

import asia.eyetrack.routing.apps.service.BlankSelectionCalculationService;

public class BlankSelectionCalculationAppTest {

	// pd, a and dbl put the eye origin on the box centre line once the rule-set inset is added
	private static final String ORDER = "<SingleLensOrders><SingleLensOrder>"
			+ "<product_code>%s</product_code><company_code>AU</company_code>"
			+ "<sphere>-2.00</sphere><cylinder>-0.75</cylinder><isBox>Y</isBox>"
			+ "<isPolar>%s</isPolar><isMultifocal>%s</isMultifocal>%s"
			+ "<a>%s</a><b>36</b><dbl>18</dbl><ed>54</ed><ed_axis>30</ed_axis><pd>%s</pd>"
			+ "<heightAboveRim>20</heightAboveRim><segDrop>5</segDrop>"
			+ "</SingleLensOrder></SingleLensOrders>";

	/** SV15: inset 2, drop 0, so the origin is (0, 20 - 36/2) = (0, 2). */
	private static final String BOX_SINGLE_VISION = String.format(ORDER, "SV15", "N", "N", "", 50, 32);

	/** MF16 on a circle of radius 20: inset 2.5, drop 2, so the origin is (0, -5 + 2) = (0, -3). */
	private static String polarMultifocal() {
		StringBuilder coords = new StringBuilder("<polarCoords>");
		for (int angle = 0; angle < 360; angle += 10) {
			// Thirty-six points, every 10 degrees from 0 to 350, all at radius 20, so the traced
			// frame is a circle about (0, 0).
			coords.append("<coord><radius>20</radius><angle>" + angle + "</angle></coord>");
		}
		// The coordinate list fills the fourth placeholder, which BOX_SINGLE_VISION leaves empty;
		// %s prints 52 and 32.5 as written.
		return String.format(ORDER, "MF16", "Y", "Y", coords + "</polarCoords>", 52, 32.5);
	}

	/** The 4x4 blue square that marks the eye origin, at 10 pixels per millimetre. */
	private static void assertEyeOriginAt(double x, double y, byte[] png) throws IOException {
		BufferedImage image = ImageIO.read(new ByteArrayInputStream(png));
		assertEquals(600, image.getWidth());
		assertEquals(400, image.getHeight());
		// Image centre (300, 200) is the frame origin, and y grows upward, so it is subtracted:
		// the origin (0, -3) maps to pixel (300, 230).
		int px = (int) Math.round(300 + 10 * x);
		int py = (int) Math.round(200 - 10 * y);
		// dx and dy take only -2 and 2, so the four corners of the square, 2 pixels out from its
		// centre, are probed.
		for (int dx = -2; dx <= 2; dx += 4) {
			for (int dy = -2; dy <= 2; dy += 4) {
				// Masking drops the alpha byte, so only the RGB value must be pure blue.
				assertEquals(0x0000ff, image.getRGB(px + dx, py + dy) & 0xffffff);
			}
		}
	}

	@Test
	public void soapCallReturnsTheFrameImageWithTheEyeOrigin() throws Exception {
		int port;
		// Port 0 asks the OS for a free port; the socket is closed again so that Endpoint.publish
		// can bind to it.
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		String address = "http://localhost:" + port + "/BlankSelectionCalculationService";
		// Starts an HTTP server for the service, and the finally block stops it so the port is
		// released even when an assertion fails.
		Endpoint endpoint = Endpoint.publish(address, new BlankSelectionCalculationService());
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
			try (OutputStream out = connection.getOutputStream()) {
				// CDATA keeps the order's tags as the text of the string argument arg0 instead of
				// SOAP content; the namespace is JAX-WS's default, the service package name
				// reversed.
				out.write(("<S:Envelope xmlns:S=\"http://schemas.xmlsoap.org/soap/envelope/\"><S:Body>"
						+ "<ns:CalculateBlankSelection xmlns:ns=\"http://service.apps.routing.eyetrack.asia/\">"
						+ "<arg0><![CDATA[" + BOX_SINGLE_VISION + "]]></arg0></ns:CalculateBlankSelection>"
						+ "</S:Body></S:Envelope>").getBytes(StandardCharsets.UTF_8));
			}
			assertEquals(200, connection.getResponseCode());
			String response = new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
			// The byte[] result comes back as Base64 text inside the return element, and the regex
			// takes everything up to the next tag.
			Matcher png = Pattern.compile("<return>([^<]+)</return>").matcher(response);
			// Passing the response as the message shows a SOAP fault's text when no return element
			// is found.
			assertTrue(response, png.find());
			assertEyeOriginAt(0, 2, Base64.getDecoder().decode(png.group(1)));
		} finally {
			endpoint.stop();
		}
	}

	@Test
	public void eyeOriginHeightFollowsSingleVisionOrMultifocal() throws IOException {
		BlankSelectionCalculationApp app = new BlankSelectionCalculationApp();
		assertEyeOriginAt(0, 2, app.doCalculations(BOX_SINGLE_VISION));
		assertEyeOriginAt(0, -3, app.doCalculations(polarMultifocal()));
	}

	@Test
	public void noOrdersOrMalformedXmlGiveNoImage() {
		BlankSelectionCalculationApp app = new BlankSelectionCalculationApp();
		// Neither call may throw: an unclosed document yields null just as an empty order list
		// does.
		assertNull(app.doCalculations("<SingleLensOrders/>"));
		assertNull(app.doCalculations("<SingleLensOrders><SingleLensOrder>"));
	}

	@Test
	public void loggedMsuIsTwiceTheMaximumRadius() {
		PrintStream stderr = System.err;
		// System.err is swapped for an autoflushing buffer and restored in finally, so later tests
		// still log to the console.
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		System.setErr(new PrintStream(log, true));
		try {
			// The logged MSU is 2 × 23.00, since the circle point (0, 20) lies 23 from the origin
			// (0, -3).
			new BlankSelectionCalculationApp().doCalculations(polarMultifocal());
		} finally {
			System.setErr(stderr);
		}
		// the circle's furthest point from (0, -3) is (0, 20)
		assertTrue(log.toString(), log.toString().contains("Calculated MSU = 46.00"));
	}
}
