/*
 * Holds one IP geolocation lookup as Moshi parses it from JSON. Each property maps a snake_case
 * JSON key to a camelCase name through @Json. Every property is nullable and has no default, so a
 * key that is missing or null in the payload leaves that property null rather than failing the
 * parse. Callers read the location, network, country and currency details straight from the
 * properties.
 */
package com.velvenor.app.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter set, Moshi's code generation builds an adapter for this class at build
 * time, so parsing does not rely on reflection. countryPopulation is an Int, so a JSON population
 * above 2,147,483,647 cannot fit and makes parsing throw instead of returning a value.
 */
@JsonClass(generateAdapter = true)
data class IpResponse(
    @Json(name = "asn") var asn: String?,
    @Json(name = "city") var city: String?,
    @Json(name = "continent_code") var continentCode: String?,
    @Json(name = "country") var country: String?,
    @Json(name = "country_area") var countryArea: Double?,
    @Json(name = "country_calling_code") var countryCallingCode: String?,
    @Json(name = "country_capital") var countryCapital: String?,
    @Json(name = "country_code") var countryCode: String?,
    @Json(name = "country_code_iso3") var countryCodeIso3: String?,
    @Json(name = "country_name") var countryName: String?,
    @Json(name = "country_population") var countryPopulation: Int?,
    @Json(name = "country_tld") var countryTld: String?,
    @Json(name = "currency") var currency: String?,
    @Json(name = "currency_name") var currencyName: String?,
    @Json(name = "in_eu") var inEu: Boolean?,
    @Json(name = "ip") var ip: String?,
    @Json(name = "languages") var languages: String?,
    @Json(name = "latitude") var latitude: Double?,
    @Json(name = "longitude") var longitude: Double?,
    @Json(name = "network") var network: String?,
    @Json(name = "org") var org: String?,
    @Json(name = "postal") var postal: String?,
    @Json(name = "region") var region: String?,
    @Json(name = "region_code") var regionCode: String?,
    @Json(name = "timezone") var timezone: String?,
    @Json(name = "utc_offset") var utcOffset: String?,
    @Json(name = "version") var version: String?
)
