/*
 * Reads a two-programme XML guide with Simple XML's Persister and checks that the root attribute
 * and each programme's attributes and child elements land on EpgTableResponse, in document order.
 */
package com.velvenor.app.data.model.live.egp

import org.junit.Assert.assertEquals
import org.junit.Test
import org.simpleframework.xml.core.Persister

class EpgTableResponseTest {
    @Test
    fun anXmlGuideReadsIntoItsProgrammes() {
        val xml = """<tv generator-info-name="guide">
            <programme start="20261218060000 +0000" stop="20261218070000 +0000" channel_id="news.one"><title>Morning Bulletin</title><desc>Headlines</desc></programme>
            <programme start="20261218070000 +0000" stop="20261218080000 +0000" channel_id="news.one"><title>Business Hour</title></programme>
        </tv>"""
        val guide = Persister().read(EpgTableResponse::class.java, xml)

        assertEquals("guide", guide.generatorInfoName)
        assertEquals(listOf("20261218060000 +0000" to "Morning Bulletin", "20261218070000 +0000" to "Business Hour"),
            guide.programme.map { it.start to it.title })
        // The second programme has no desc element and reads back as an empty string rather than
        // null.
        assertEquals(listOf("news.one" to "Headlines", "news.one" to ""), guide.programme.map { it.channelId to it.desc })
    }
}
