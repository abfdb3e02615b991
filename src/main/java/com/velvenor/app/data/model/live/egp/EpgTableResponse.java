/*
 * Holds a parsed programme-guide document that can be filled from XML through Simple XML
 * annotations or from JSON through Gson.
 */
package com.velvenor.app.data.model.live.egp;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;

public class EpgTableResponse {

    /**
     * Both attributes are optional in XML. When an attribute is absent, the empty-string
     * initializer stays in place.
     */
    @Attribute(name = "generator-info-name" ,required = false)
    String generatorInfoName="";
    @Attribute(name = "generator-info-url" ,required = false)
    String generatorInfoUrl="";
    /**
     * In XML, each programme element sits directly under the root with no wrapper list. In JSON,
     * the same list is read from the epg_listings key.
     */
    @ElementList(name = "programme",inline = true)
    @SerializedName("epg_listings")
    List<EpgChannelModel> programme;

    public String getGeneratorInfoName() {
        return generatorInfoName;
    }

    public void setGeneratorInfoName(String generatorInfoName) {
        this.generatorInfoName = generatorInfoName;
    }

    public String getGeneratorInfoUrl() {
        return generatorInfoUrl;
    }

    public void setGeneratorInfoUrl(String generatorInfoUrl) {
        this.generatorInfoUrl = generatorInfoUrl;
    }

    public List<EpgChannelModel> getProgramme() {
        return programme;
    }

    public void setProgramme(List<EpgChannelModel> programme) {
        this.programme = programme;
    }
}
